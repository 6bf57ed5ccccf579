/* Stand-in for the monitoring SDK's description of a played video. */
package com.alibaba.motu.videoplayermonitor;

import com.alibaba.motu.videoplayermonitor.model.MotuMediaBase;
import com.alibaba.motu.videoplayermonitor.model.MotuVideoCode;

public class MotuMediaInfo extends MotuMediaBase {
    public double screenSize;
    public MotuVideoCode videoCode;
    public int videoHeight;
    public int videoWidth;
    public String playType;
    public String playWay;
    public String beforeDurationAdtype;
}
