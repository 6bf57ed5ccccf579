/* Stand-in for the user-tracking analytics SDK: what it is handed goes nowhere. */
package com.ut.mini;

import android.app.Application;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker mDefaultTracker = new UTTracker();

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public void setAppApplicationInstance(Application application, IUTApplication utApplication) {
    }

    public UTTracker getDefaultTracker() {
        return mDefaultTracker;
    }
}
