/* Stand-in for the monitoring SDK's description of a video for fluency figures. */
package com.alibaba.motu.videoplayermonitor.fluentStatistics;

import com.alibaba.motu.videoplayermonitor.model.MotuMediaBase;

public class FluentInfo extends MotuMediaBase {
    public String playType;
}
