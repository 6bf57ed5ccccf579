/*
 * Keeps a static handle to the application and a list of live activities, maintained by lifecycle
 * callbacks registered in onCreate. Creation appends an activity, resuming moves it to the end,
 * and destruction removes it. getTopActivity and exit read that list through the static instance,
 * so both do nothing useful before onCreate has run.
 */
package com.lanlerex.framework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lanlerex.framework.inject.component.BaseAppComponent;
import com.lanlerex.framework.util.ContextReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: sets ContextReference and keeps the open activities, the last resumed on top.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate; the static methods check it for null.
     */
    private static BaseApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextReference.setContext(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended on creation, so before any resume the newest created activity is last.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Remove-then-add moves a resumed activity to the end without duplicating it.
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed on destruction, so the list holds only activities not yet destroyed.
                activities.remove(activity);
            }
        });
    }

    /**
     * The last resumed activity that is still open, or the last created; null when none is open.
     */
    public static Activity getTopActivity() {
        List<Activity> list = instance == null ? null : instance.activities;
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Finishes every open activity.
     */
    public static void exit() {
        if (instance != null) {
            // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
            for (Activity activity : new ArrayList<>(instance.activities)) {
                activity.finish();
            }
        }
    }

    /**
     * A static slot for the app component; it is null until setAppComponent is called.
     */
    public static class AppComponentHolder {
        private static BaseAppComponent appComponent;

        public static BaseAppComponent getAppComponent() {
            return appComponent;
        }

        public static void setAppComponent(BaseAppComponent appComponent) {
            AppComponentHolder.appComponent = appComponent;
        }
    }
}
