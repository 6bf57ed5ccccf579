/*
 * Builds a signature string from a map of parameters and a secret: the values are joined in
 * ascending key order, the secret is appended, the MD5 digest is hex-encoded, and a 20-character
 * slice of it is returned.
 */
package com.lanlerex.alisportsloginsdk.utils;

import com.lanlerex.framework.model.data.security.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class SignUtils {

    public static String genSignStr(Map<String, String> map, String secret) throws Exception {
        String md5_param = "";
        List<String> keyList = new ArrayList(map.keySet());
        // Sorting makes the result independent of map order; keys only set the order, and a null
        // value joins as the text null.
        Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {
            md5_param = md5_param + map.get(keyList.get(i));
        }
        String signStr = MD5.encodeHex(DigestUtils.md5(md5_param + secret), true);
        try {
            // Characters 5 to 24 are kept; a shorter string keeps everything from index 5, and one
            // under 5 characters is returned whole.
            signStr = signStr.substring(5, 25);
        } catch (IndexOutOfBoundsException ex) {
            try {
                signStr = signStr.substring(5, signStr.length());
            } catch (IndexOutOfBoundsException ex1) {
            }
        }
        return signStr;
    }

}
