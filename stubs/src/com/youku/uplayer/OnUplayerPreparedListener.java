/* Stand-in for a listener type of the SDK's native player (see MediaPlayerProxy). */
package com.youku.uplayer;

public interface OnUplayerPreparedListener {
    void OnUplayerPrepared();
}
