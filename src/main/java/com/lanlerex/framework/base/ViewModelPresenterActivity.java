/*
 * Base activity that reads the Bundle passed under TAG_BUNDLE, as Navigator attaches it. It
 * forwards resume, pause and destroy to BaseView for the view tree under android.R.id.content.
 * Subclasses supply createDataBinding and can use getActivityModule for injection.
 */
package com.lanlerex.framework.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lanlerex.framework.inject.modules.ActivityModule;
import com.lanlerex.framework.view.BaseView;

import java.util.List;

/**
 * Activity 基类: 读取传入的bundle, 并把生命周期事件分发给内容视图中的自定义View
 */

public abstract class ViewModelPresenterActivity extends AppCompatActivity {

    public static final String TAG_BUNDLE = "bundle";

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once in onCreate; it is null when the intent carried no bundle.
        bundle = getIntent().getBundleExtra(TAG_BUNDLE);
    }



    protected Bundle getBundle() {
        // A missing bundle gives a new empty Bundle on each call, so values put into it are not
        // kept between calls.
        if (bundle == null) {
            return new Bundle();
        }
        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //android.R.Id.content finds the ViewGroup that contains your activity's layout.
        BaseView.resumeCustomView(findViewById(android.R.id.content));
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseView.pauseCustomView(findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseView.destroyCustomView(findViewById(android.R.id.content));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }



    @Nullable
    protected abstract ViewDataBinding createDataBinding();


    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected static boolean isTopActivity(Activity activity) {
        String className = activity.getClass().getName();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        // Compares this activity's class name only with the top activity of the most recent task;
        // an empty task list gives false.
        return runningTaskInfos.size() > 0 && className.equals(runningTaskInfos.get(0).topActivity.getClassName());
    }

}
