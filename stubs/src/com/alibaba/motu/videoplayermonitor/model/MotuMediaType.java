/* Stand-in for the monitoring SDK's kinds of media. */
package com.alibaba.motu.videoplayermonitor.model;

public enum MotuMediaType {
    VOD
}
