/* Stand-in for the monitoring SDK's key figures of one playback. */
package com.alibaba.motu.videoplayermonitor;

import java.util.Map;

public class MotuStatisticsInfo {
    public double adPlayDuration, avgKeyFrameSize, avgVideoBitrate, bufferLatency, impairmentDegree,
            impairmentDuration, impairmentFrequency, videoFirstFrameDuration, videoPlayDuration, videoFrameRate,
            cdnUrlReqDuration, duration, seekDuration, seekCount, adUrlReqTime, videoUrlReqTime;
    public Map<String, Double> extStatisticsData;
}
