/* Stand-in for the native player library's settings; the stand-in player (MediaPlayerProxy) needs none. */
package com.youku.nativeplayer;

import android.content.Context;

public class Profile {

    public static void initProfile(String tag, String userAgent, Context context) {
    }
}
