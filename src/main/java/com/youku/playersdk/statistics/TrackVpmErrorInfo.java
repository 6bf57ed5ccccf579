/*
 * Groups an error object, an extra code and a playing flag in public fields; the constructor
 * stores them as given, null included.
 */
package com.youku.playersdk.statistics;

public class TrackVpmErrorInfo {
    public TrackGoplayException goplayException;
    public int error_extra;
    public boolean isPlaying;

    public TrackVpmErrorInfo(TrackGoplayException e, int extra, boolean isPlaying) {
        this.goplayException = e;
        this.error_extra = extra;
        this.isPlaying = isPlaying;
    }
}
