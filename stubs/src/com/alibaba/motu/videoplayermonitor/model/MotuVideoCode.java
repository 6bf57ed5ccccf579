/* Stand-in for the monitoring SDK's video codecs. */
package com.alibaba.motu.videoplayermonitor.model;

public enum MotuVideoCode {
    H264, HEVC, VP9, H263, MP4, OTHER
}
