/*
 * Receives the outcome of a video request: the resolved video info, connection statistics, or a
 * failure error.
 */
package com.youku.playersdk.data.request;

import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.error.VideoRequestError;
import com.youku.upsplayer.data.ConnectStat;

public interface IVideoRequestCallBack {
    void onSuccess(SdkVideoInfo videoInfo);
    void onStat(ConnectStat stat);
    void onFailed(VideoRequestError error);
}
