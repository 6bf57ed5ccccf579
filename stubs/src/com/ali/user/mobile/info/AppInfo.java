// Stand-in for the account SDK (com.ali.user): the device tokens of its security SDKs; none exist here.
package com.ali.user.mobile.info;

public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getUmidToken() {
        return "";
    }

    public String getApdid() {
        return "";
    }
}
