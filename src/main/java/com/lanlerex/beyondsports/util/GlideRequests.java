/*
 * GlideApp creates this around the manager for a view. Each method returns a new GlideRequest, so
 * two requests never share options.
 */
package com.lanlerex.beyondsports.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Starts image requests on a Glide RequestManager and hands them on as GlideRequests.
 */
public class GlideRequests {
    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(requestManager.load(url));
    }

    public GlideRequest<Drawable> load(Integer resourceId) {
        return new GlideRequest<>(requestManager.load(resourceId));
    }

    /**
     * Only switches the request to GIF decoding; a model must still be given with
     * GlideRequest.load before into.
     */
    public GlideRequest<GifDrawable> asGif() {
        return new GlideRequest<>(requestManager.asGif());
    }
}
