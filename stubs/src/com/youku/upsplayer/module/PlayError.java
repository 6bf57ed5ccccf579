/* Stand-in for the UPS answer's "error" object. */
package com.youku.upsplayer.module;

public class PlayError {
    public int code;
    public String note;
}
