/* Stand-in for a listener type of the SDK's native player (see MediaPlayerProxy). */
package com.youku.uplayer;

import android.media.MediaPlayer;

public interface OnNetworkErrorListener {
    void onError(MediaPlayer mp, int what, int extra, int errorSource, Object cookie);
    void onStartLoading(Object cookie);
}
