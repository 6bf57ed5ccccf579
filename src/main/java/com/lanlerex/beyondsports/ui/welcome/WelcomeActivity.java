/*
 * Shows the launch screen: on Android M and later it first requests storage and phone-state
 * permissions, then asks the presenter to fetch settings, and finally opens the home tab. When
 * loading ends, hideLoading uses startTime to decide whether to hold the screen a little longer
 * before goHome starts the home intent. The activity itself sets no layout binding.
 */
package com.lanlerex.beyondsports.ui.welcome;

import android.Manifest;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.util.PermissionUtil;
import com.lanlerex.beyondsports.util.ThreadUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.presenter.Presenter;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity {

    private final static String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Inject
    WelcomeActivityPresenter presenter;

    long startTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brings an existing task forward finishes at once, so a second fetch
        // and a second home screen are not started.
        if (0 != (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
            finish();
        } else {
            startTime = System.currentTimeMillis();
            // Below M, no runtime request is made and settings load right away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtil.checkAndRequestPermissions(this, PERMISSIONS)) {
                // permissions were requested; settings are loaded in onRequestPermissionsResult
            } else {
                presenter.getSetting();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Example: a fetch ending 1200 ms after onCreate is under 3000, so home opens 2000 ms
        // later, at about 3200 ms; a fetch ending at 3500 ms opens home at once.
        if (System.currentTimeMillis() - startTime < 3000) {
            ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    goHome();
                }
            }, 2000);
        } else {
            goHome();
        }
    }

    private void goHome() {
        startActivity(UriUtil.gotoHomeTab());
        // Finishing removes the welcome screen, so Back from home does not return to it.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Settings load only when PermissionUtil reports false; what a true result means is
        // decided inside that helper.
        if (!PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            presenter.getSetting();
        }
    }

    @Override
    public void injectComponent() {
        // Builds an activity-scoped component from the app component and the activity module, then
        // fills the injected presenter field, which stays null until this runs.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }
}
