/*
 * Reports and clears the app's cache. Size is the recursive byte total of the internal and
 * external cache folders, shown in B, KB, MB or GB. Cleaning deletes everything inside both
 * folders and then empties every preferences file found in shared_prefs.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size, and cleaning it.
 */
public class AppFileUtil {

    /**
     * Size of the cache folders, e.g. "1.25MB"; "暂无缓存" when they are empty.
     */
    public static String calculateCacheSize(Context context) {
        // The external cache directory can be null, for example when no external storage is
        // mounted; size() counts that as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size <= 0) {
            return "暂无缓存";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or GB is reached. For example, 1310720
        // bytes becomes 1280 KB and then 1.25, shown as "1.25MB"; 5000 bytes gives "4.88KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Byte counts under 1024 are shown whole, e.g. "512B", with no decimals.
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Empties the cache folders (images, web pages) and the stored preferences; callers write
     * back what must survive.
     */
    public static void cleanCatche(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
        // Lists the XML files in the app's shared_prefs folder under its data directory; a null
        // list means the folder is missing or unreadable, and then no preferences are touched.
        File prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] names = prefs.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".xml")) {
                    // Strips ".xml" to get the preferences name, so "config.xml" becomes "config".
                    // That file also holds Config's saved device id, which is cleared here, while
                    // the copy already cached in memory stays until the process restarts. commit()
                    // writes each file before the next one.
                    context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                            .edit().clear().commit();
                }
            }
        }
    }

    /**
     * A missing file or null folder counts as 0; folders are summed by recursing into their
     * children.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Empties the folder but keeps the folder itself. Subfolders are emptied before their own
     * delete(), since delete() only removes empty folders. A failed delete is not checked, and the
     * loop moves on to the next child.
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clear(child);
            }
            child.delete();
        }
    }
}
