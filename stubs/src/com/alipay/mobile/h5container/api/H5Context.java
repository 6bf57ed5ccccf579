/* Stand-in for the H5 container API: the activity a page is started from. */
package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.content.Context;

public class H5Context {
    private final Activity activity;

    public H5Context(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }
}
