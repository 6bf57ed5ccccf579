/* Stand-in for the monitoring SDK's description of a playback's success or error. */
package com.alibaba.motu.videoplayermonitor.errorStatistics;

import com.alibaba.motu.videoplayermonitor.model.MotuMediaType;

import java.util.Map;

public class MotuVideoPlayErrInfo {
    public String playWay, videoFormat, errorMsg, errorCode, bussinessType, videoPlayType, cdnIP, playerCore;
    public MotuMediaType mediaType;
    public boolean isSuccess;
    public Map<String, String> extInfoData;
}
