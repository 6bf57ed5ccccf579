/* Stand-in for the monitoring SDK's figures of one stall. */
package com.alibaba.motu.videoplayermonitor.impairmentStatistics;

public class ImpairmentStatisticsInfo {
    public double impairmentDuration, impairmentInterval;
}
