/* Stand-in for the UPS answer's "show" object. */
package com.youku.upsplayer.module;

public class Show {
    /** 1 for a paid video. */
    public int video_pay;
}
