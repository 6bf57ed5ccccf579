/*
 * Interface whose single method supplies a TrackVideoUrlInfo for tracking.
 */
package com.youku.playersdk.statistics;

import com.youku.playersdk.data.TrackVideoUrlInfo;

public interface OnTrackListener {
    TrackVideoUrlInfo getTrackVideoUrlInfo();
}
