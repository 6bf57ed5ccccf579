package com.lanlerex.framework.model.data.security;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 as hex text, by commons-codec.
 */
public class MD5 {

    /**
     * The 32-character lower-case hex MD5 of str's UTF-8 bytes.
     */
    public static String digest(String str) {
        return DigestUtils.md5Hex(str);
    }

    public static String encodeHex(byte[] data, boolean toLowerCase) {
        return Hex.encodeHexString(data, toLowerCase);
    }
}
