package com.lanlerex.framework.util;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The number in str, or defaultValue when str is null or no number.
     */
    public static int str2Int(String str, int defaultValue) {
        try {
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long str2Long(String str, long defaultValue) {
        try {
            return Long.parseLong(str.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
