/*
 * Loads images into ImageViews through Glide's generated GlideApp API. It offers a plain
 * center-cropped image, rounded corners, a circle, a circle with a thin border, and a GIF
 * resource. Every variant except the GIF uses one drawable as placeholder, error and fallback
 * image and turns off the cross-fade. As a result, the view shows that drawable while loading,
 * when the load fails and when the url is null.
 */
package com.lanlerex.beyondsports.util;

import android.graphics.Color;
import android.widget.ImageView;

import com.lanlerex.beyondsports.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BImageLoadUtil {

    public static void showImage(ImageView img, String url) {
        GlideApp.with(img)
                .load(url)
                .placeholder(R.drawable.alis_img_default)
                .error(R.drawable.alis_img_default)
                .fallback(R.drawable.alis_img_default)
                .dontAnimate()
                .centerCrop()
                .into(img);
    }

    /**
     * Same as the default form, with resourceId shown while loading, on error and for a null url.
     */
    public static void showImage(ImageView img, String url, int resourceId) {
        GlideApp.with(img)
                .load(url)
                .placeholder(resourceId)
                .error(resourceId)
                .fallback(resourceId)
                .dontAnimate()
                .centerCrop()
                .into(img);
    }

    /**
     * Loads a local resource id rather than a url; CenterCrop runs before the rounding, so the
     * corners are rounded on the cropped picture. rdp goes to CGlideRoundTransform unchanged.
     */
    public static void showRound(ImageView img, int resId, int rdp) {
        GlideApp.with(img)
                .load(resId)
                .placeholder(R.drawable.alis_img_default)
                .error(R.drawable.alis_img_default)
                .fallback(R.drawable.alis_img_default)
                .dontAnimate()
                .transforms(new CenterCrop(), new CGlideRoundTransform(img.getContext(), rdp))
                .into(img);
    }

    /**
     * The picture is center-cropped to the target size first and then handed to the circle
     * transform.
     */
    public static void showCircle(ImageView img, String url) {
        GlideApp.with(img)
                .load(url)
                .placeholder(R.drawable.alis_img_circle_default)
                .error(R.drawable.alis_img_circle_default)
                .fallback(R.drawable.alis_img_circle_default)
                .dontAnimate()
                .transforms(new CenterCrop(), new CGlideCircleTransform(img.getContext()))
                .into(img);
    }

    public static void showCircle(ImageView img, String url, int resourceId) {
        GlideApp.with(img)
                .load(url)
                .placeholder(resourceId)
                .error(resourceId)
                .fallback(resourceId)
                .dontAnimate()
                .transforms(new CenterCrop(), new CGlideCircleTransform(img.getContext()))
                .into(img);
    }

    /**
     * The border width 2 is in dp: CGlideCircleStrokeTransform multiplies it by screen density, so
     * a density-3 screen draws a 6 px near-white ring.
     */
    public static void showCircleStroke(ImageView img, String url) {
        GlideApp.with(img)
                .load(url)
                .placeholder(R.drawable.alis_img_circle_default)
                .error(R.drawable.alis_img_circle_default)
                .fallback(R.drawable.alis_img_circle_default)
                .dontAnimate()
                .transforms(new CenterCrop(), new CGlideCircleStrokeTransform(img.getContext(), img, 2, Color.parseColor("#fafafa")))
                .into(img);
    }

    /**
     * Same as above, but with a light grey ring and the caller's drawable for the loading, error
     * and null cases.
     */
    public static void showCircleStroke(ImageView img, String url, int resourceId) {
        GlideApp.with(img)
                .load(url)
                .placeholder(resourceId)
                .error(resourceId)
                .fallback(resourceId)
                .dontAnimate()
                .transforms(new CenterCrop(), new CGlideCircleStrokeTransform(img.getContext(), img, 2, Color.parseColor("#FFE0E0E8")))
                .into(img);
    }

    /**
     * Decodes the resource as an animated GIF with no placeholder, error image or transformation.
     */
    public static void showResourceGif(ImageView img, int res) {
        GlideApp.with(img)
                .asGif()
                .load(res)
                .into(img);
    }

}
