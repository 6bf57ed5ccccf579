/*
 * Stand-in for the HTTP library's settings: the user agent and the app's context. The passport cookie
 * belongs to the login SDK; this stand-in holds none, so requests go out signed out.
 */
package com.youku.httpcommunication;

import android.content.Context;

public class Profile {
    public static String User_Agent;
    public static Context mContext;
    public static boolean isLogined;

    public static void initProfile(String userAgent, Context context) {
        User_Agent = userAgent;
        mContext = context.getApplicationContext();
    }

    public static String getPassportCookie() {
        return "";
    }
}
