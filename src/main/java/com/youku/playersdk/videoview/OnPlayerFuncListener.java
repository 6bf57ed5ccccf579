/*
 * Callbacks a player controller exposes for view-size changes and texture readiness.
 */
package com.youku.playersdk.videoview;

public interface OnPlayerFuncListener {

    void setPlayerViewScreen(int width, int height);

    void onSurfureTextureAvailable();

}
