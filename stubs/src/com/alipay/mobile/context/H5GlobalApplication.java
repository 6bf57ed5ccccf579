/* Stand-in for the H5 container API: the application the container runs in. */
package com.alipay.mobile.context;

import android.app.Application;

public class H5GlobalApplication {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
