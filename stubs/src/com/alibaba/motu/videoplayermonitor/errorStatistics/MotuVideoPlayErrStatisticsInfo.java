/* Stand-in for the monitoring SDK's figures of a playback error. */
package com.alibaba.motu.videoplayermonitor.errorStatistics;

import java.util.Map;

public class MotuVideoPlayErrStatisticsInfo {
    public Map<String, Double> extStatisticsData;
}
