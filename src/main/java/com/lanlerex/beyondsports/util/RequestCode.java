/*
 * Defines a shared integer request code that callers can match results against.
 */
package com.lanlerex.beyondsports.util;

public class RequestCode {

    public static final int REQUEST_USER_INFO = 0x01;

}
