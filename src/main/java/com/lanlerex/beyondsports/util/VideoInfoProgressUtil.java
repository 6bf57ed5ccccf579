/*
 * Saves, reads and clears video playback positions kept as long values per key in a private
 * SharedPreferences file. All three methods get the app Context from ContextReference and do
 * nothing when it is null. An empty key is ignored too, and reads in those cases return 0, the
 * same value as an unknown key.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.StringUtil;

public class VideoInfoProgressUtil {

    /**
     * Name of the SharedPreferences file shared by all three methods.
     */
    private static final String VIDEOINFOPROGRESS = "VideoInfoProgress";

    public static void saveVideoInfoProgress(String key , long currentProgress) {
        Context mContext = ContextReference.getContext();
        if (mContext == null || StringUtil.isEmpty(key)) {
            return;
        }
        SharedPreferences shareInfo = mContext.getSharedPreferences(VIDEOINFOPROGRESS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareInfo.edit();
        editor.putLong(key, currentProgress);
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        editor.apply();
    }

    public static long getVideoInfoProgress(String key) {
        long progress = 0;
        Context mContext = ContextReference.getContext();
        if (mContext == null || StringUtil.isEmpty(key)) {
            return progress;
        }
        SharedPreferences spfs = mContext.getSharedPreferences(VIDEOINFOPROGRESS, Context.MODE_PRIVATE);
        // Keys that were never saved, or were cleared, read as 0, meaning playback starts from the
        // beginning.
        progress = spfs.getLong(key, 0);
        return progress;
    }

    public static void cleanVideoInfoProgress(){
        Context mContext = ContextReference.getContext();
        if (mContext == null ) {
            return;
        }
        SharedPreferences shareInfo = mContext.getSharedPreferences(VIDEOINFOPROGRESS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareInfo.edit();
        // Removes every saved position at once, not just one key.
        editor.clear();
        editor.apply();
    }

}
