/*
 * Wraps a Glide RequestBuilder so callers can chain load and display options, then call into to
 * start the load. The options go into a separate RequestOptions that is applied to the builder
 * only in into, so anything set after into has no effect on that load.
 */
package com.lanlerex.beyondsports.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * One Glide request: collects the options set on it and applies them when it is loaded into a view.
 */
public class GlideRequest<TranscodeType> {
    private RequestBuilder<TranscodeType> builder;
    /**
     * Filled by placeholder, error, fallback, dontAnimate, centerCrop and transforms, and kept
     * apart from the builder until into.
     */
    private final RequestOptions options = new RequestOptions();

    GlideRequest(RequestBuilder<TranscodeType> builder) {
        this.builder = builder;
    }

    public GlideRequest<TranscodeType> load(Integer resourceId) {
        // Keeps the builder that load returns, so later calls build on the one that carries the
        // model.
        builder = builder.load(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> error(int resourceId) {
        options.error(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> fallback(int resourceId) {
        options.fallback(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        options.dontAnimate();
        return this;
    }

    public GlideRequest<TranscodeType> centerCrop() {
        options.centerCrop();
        return this;
    }

    @SafeVarargs
    public final GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        options.transforms(transformations);
        return this;
    }

    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        return builder.apply(options).into(view);
    }
}
