/*
 * Starts activities from a held activity or from a given context, attaching an optional Bundle
 * under ViewModelPresenterActivity.TAG_BUNDLE, which that activity's onCreate reads back. Instance
 * methods hold the activity through a WeakReference and do nothing once it has been collected or
 * is finishing. Intent-based calls first check the intent with isIntentValid, so an intent that no
 * activity can handle is dropped rather than started.
 */
package com.lanlerex.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanlerex.framework.util.L;

import java.lang.ref.WeakReference;
import java.util.List;

public class Navigator {

    /**
     * Held weakly, so the navigator does not keep the activity from being garbage collected; every
     * call re-reads it and handles null.
     */
    private final WeakReference<AppCompatActivity> weakActivity;

    public Navigator(AppCompatActivity activity) {
        weakActivity = new WeakReference<>(activity);
    }

    public void startActivity(Class<? extends Activity> clz) {
        startActivity(clz, null);
    }

    /**
     * Class-based starts build an explicit intent and are not checked by isIntentValid.
     */
    public void startActivity(Class<? extends Activity> clz, Bundle bundle) {

        AppCompatActivity mActivity = weakActivity.get();

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(mActivity, clz);
        if (bundle != null)
            intent.putExtra(ViewModelPresenterActivity.TAG_BUNDLE, bundle);
        mActivity.startActivity(intent);
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle bundle) {

        AppCompatActivity mActivity = weakActivity.get();

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (!isIntentValid(intent, mActivity)) {
            return;
        }

        if (bundle != null)
            intent.putExtra(ViewModelPresenterActivity.TAG_BUNDLE, bundle);

        mActivity.startActivity(intent);
    }



    /**
     * Unlike startActivity, no Bundle is attached here; the result comes back to the held
     * activity's onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode) {

        AppCompatActivity mActivity = weakActivity.get();

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (!isIntentValid(intent, mActivity)) {
            return;
        }

        mActivity.startActivityForResult(intent, requestCode);
    }

    public AppCompatActivity getActivity() {
        return weakActivity.get();
    }

    /**
     * Returns true only when the PackageManager resolves at least one activity for the intent. A
     * null argument or null PackageManager gives false, and an empty match is logged before false
     * is returned.
     */
    public static boolean isIntentValid(Intent intent, Context mContext) {
        if (intent == null || mContext == null) {
            return false;
        }
        PackageManager packageManager = mContext.getPackageManager();
        if (packageManager != null) {
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            if (activities.isEmpty()) {
                L.d(Context.class.getSimpleName(), "No Activity found to handle Intent!");
            }
            return !activities.isEmpty();
        }
        return false;
    }

    public static void startActivity(Context mContext, Intent intent) {
        startActivity(mContext, intent, null);
    }

    public static void startActivity(Context mContext, Intent intent, Bundle bundle) {
        // Only an Activity context that is not finishing can start the intent; any other Context,
        // such as an application context, is silently ignored.
        if (mContext == null || !isIntentValid(intent, mContext) || !(mContext instanceof Activity)) {
            return;
        }
        Activity mActivity = (Activity) mContext;
        if (mActivity.isFinishing()) {
            return;
        }
        if (bundle != null)
            intent.putExtra(ViewModelPresenterActivity.TAG_BUNDLE, bundle);
        mActivity.startActivity(intent);
    }
}
