/*
 * Shows the about screen: onCreate sets the layout and the title, then puts the app's version name
 * into the about_version string for the version line. It uses no presenter, data binding or
 * injection, so those hooks return null or do nothing. onResume and onPause call
 * UMCountUtil.myAbout with false and true respectively.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lanlerex.alisportsloginsdk.utils.VersionUtil;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.framework.presenter.Presenter;

/**
 * 了解我们 (alisportcsport://about_us): the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, or tv_version would not be found and the setText below
        // would throw.
        setContentView(R.layout.activity_about_us);
        TitleBarUtil.setTitle(this, "了解我们");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, VersionUtil.getVersionName(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMCountUtil.myAbout(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myAbout(this, true);
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }
}
