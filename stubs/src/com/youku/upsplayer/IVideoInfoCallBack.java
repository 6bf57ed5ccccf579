/* Stand-in for the UPS client's result callback (see GetUps). */
package com.youku.upsplayer;

import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.module.VideoInfo;

public interface IVideoInfoCallBack {
    /** videoInfo is null when the connection failed or the answer was no video info. */
    void onGetVideoInfoResult(VideoInfo videoInfo, ConnectStat stat);
}
