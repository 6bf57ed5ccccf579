/* Stand-in for the monitoring SDK's fluency figures. */
package com.alibaba.motu.videoplayermonitor.fluentStatistics;

public class FluentStatisticsInfo {
    public double playFluentSlices, playSlices;
}
