/* Stand-in for the video playback monitoring SDK: the statistics it is handed go nowhere. */
package com.alibaba.motu.videoplayermonitor;

import com.alibaba.motu.videoplayermonitor.errorStatistics.MotuVideoPlayErrInfo;
import com.alibaba.motu.videoplayermonitor.errorStatistics.MotuVideoPlayErrStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.fluentStatistics.FluentInfo;
import com.alibaba.motu.videoplayermonitor.fluentStatistics.FluentStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.impairmentStatistics.ImpairmentStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.model.MotuMediaBase;

public class MotuVideoPlayerMonitor {

    public static void commitPlayKeyStatistics(MotuMediaInfo mediaInfo, MotuStatisticsInfo statisticsInfo) {
    }

    public static void commitFluentStatistic(FluentInfo fluentInfo, FluentStatisticsInfo statisticsInfo) {
    }

    public static void commitImpairmentStatistic(MotuMediaBase mediaInfo, ImpairmentStatisticsInfo statisticsInfo) {
    }

    public static void commitPlayErrInfoStatistics(MotuVideoPlayErrInfo errInfo, MotuVideoPlayErrStatisticsInfo statisticsInfo,
                                                   Boolean isPlaying) {
    }
}
