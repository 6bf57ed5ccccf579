/*
 * Holds the player request hosts and domains and a helper that UTF-8-encodes values for use in
 * URLs.
 */
package com.youku.playersdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLContainer {

    //pre release test host
    public final static String YOUKU_UPS_PLAY_REQ_HOST_DEFAULT = "prepub.player.example";
    //pre release test ip
    public final static String YOUKU_UPS_PLAY_REQ_IP_DEFAULT = "203.0.113.10";

    public static int YOUKU_UPS_CHECK_TYPE = 1;
    public final static String TEST_YOUKU_PLAY_DOMAIN = "http://test.player.example";
    public final static String PRE_YOUKU_UPS_PLAY_DOMAIN = "http://prepub.player.example";
    public final static String OFFICIAL_YOUKU_UPS_PLAY_DOMAIN = "https://play.player.example";

    public static String urlEncoder(String s) {
        // Null and empty input both return "", so callers can concatenate the result without a
        // null check.
        if (s != null && s.length() != 0) {
            try {
                s = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
        } else {
            s = "";
        }
        return s;
    }
}
