/*
 * Stand-in for the native player's error report: the fields that the statistics read, filled from a
 * "name=value&name=value" text by creat().
 */
package com.youku.uplayer;

public class PlayerErrorMsg {
    public String isCDN, URL, errorid, IP, lastAction, via, KTime, CDNTime, cacheSize, totalSize;

    public static PlayerErrorMsg creat(String text) {
        PlayerErrorMsg msg = new PlayerErrorMsg();
        for (String pair : text.split("&")) {
            String[] nameValue = pair.split("=", 2);
            try {
                PlayerErrorMsg.class.getField(nameValue[0]).set(msg, nameValue.length > 1 ? nameValue[1] : "");
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // a name that is no field of the report is left out
            }
        }
        return msg;
    }
}
