/* Stand-in for a listener type of the SDK's native player (see MediaPlayerProxy). */
package com.youku.uplayer;

public interface OnHttp302DelayListener {
    void onVideo302Delay(int time);
    void onAd302Delay(int time);
}
