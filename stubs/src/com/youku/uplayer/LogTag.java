/* Stand-in for the log tags of the SDK's native player library. */
package com.youku.uplayer;

public class LogTag {
    public static final String TAG_PLAYER = "YKPlayer";
}
