/*
 * Removes every space from the number and the prefix, then strips the prefix once if the number
 * starts with it. For example, ("+86", "+86 138 0000") gives "1380000".
 */
package com.lanlerex.beyondsports.util;

public class PhoneNumberUtils {
    private PhoneNumberUtils() {

    }

    public static String trimNum(String prifix, String num) {
        String value = num.replace(" ", "");
        prifix = prifix.replace(" ", "");
        if (prifix.length() > 0 && value.startsWith(prifix)) {
            value = value.substring(prifix.length());
        }
        return value;
    }
}
