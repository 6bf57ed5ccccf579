/*
 * A Glide BitmapTransformation that redraws the input at its own size with anti-aliased rounded
 * corners of a fixed radius. The dp radius is turned into pixels once in the constructor. equals,
 * hashCode and the disk cache key all include the pixel radius, so transforms with different radii
 * cache apart.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Glide transform that rounds the bitmap's corners; the radius is given in dp.
 */
public class CGlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lanlerex.beyondsports.util.CGlideRoundTransform";

    /**
     * Radius in pixels, not dp; it is set once and never changes.
     */
    private final float radius;

    public CGlideRoundTransform(Context context, int radiusDp) {
        super(context);
        // Uses the system display density, not the passed Context's; for example, 8 dp at density
        // 3.0 gives 24 pixels.
        this.radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the input's width and height; outWidth and outHeight do not affect it.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps the input one to one onto the output, so only the corners change and the
        // pixels outside the rounded rect stay transparent.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // drawRoundRect uses the same radius on both axes, so corners are circular arcs; a radius
        // above half the shorter side is handled by Canvas, not checked here.
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms are equal only when their pixel radii match exactly, because the float
        // comparison is exact.
        return o instanceof CGlideRoundTransform && ((CGlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Adding the radius's bit pattern keeps hashCode consistent with equals: equal radii give
        // equal hashes.
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The key text is ID followed by the radius as Java prints a float, e.g. "24.0", so a
            // changed radius gives a new cache key.
            messageDigest.update((ID + radius).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
