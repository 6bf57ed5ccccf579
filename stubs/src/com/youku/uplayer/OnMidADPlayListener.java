/* Stand-in for a listener type of the SDK's native player (see MediaPlayerProxy). */
package com.youku.uplayer;

public interface OnMidADPlayListener {
    boolean onStartPlayMidAD(int totalADDuration);
    boolean onEndPlayMidAD(int playedADDuration);
    void onLoadingMidADStart();
}
