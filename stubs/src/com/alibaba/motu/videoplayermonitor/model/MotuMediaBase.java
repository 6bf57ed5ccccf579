/* Stand-in for the monitoring SDK's base description of a video. */
package com.alibaba.motu.videoplayermonitor.model;

public class MotuMediaBase {
    public String videoFormat;
    public MotuMediaType mediaType;
    public String playerCore;
}
