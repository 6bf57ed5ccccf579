/*
 * Glide transformation that draws a picture as a circle, surrounded by a colored ring when the
 * border width is positive. With a border it works in the size of the given ImageView, keeps the
 * view's padding outside the circle, and paints the picture through a shader scaled to cover the
 * square. Without a border it cuts the largest centered square from the source and fills a circle
 * inside it. equals, hashCode and the disk cache key depend only on the border width and color, so
 * Glide treats two instances with equal values as one transformation.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CGlideCircleStrokeTransform extends BitmapTransformation {

    /**
     * ID feeds hashCode and the disk cache key; changing it changes every key, so earlier disk
     * cache entries stop matching.
     */
    private static final String ID = "ccom.lanlerex.beyondsports.util.CGlideCircleStrokeTransform";
    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.WHITE;

    /**
     * Held in pixels: the four-argument constructor converts the given dp value.
     */
    private float mBorderWidth = DEFAULT_BORDER_WIDTH;
    private int mBorderColor = DEFAULT_BORDER_COLOR;

    /**
     * Leaves the border width at 0 and no view, so transform always takes the circleCrop path.
     */
    public CGlideCircleStrokeTransform(Context context) {
        super(context);
    }

    public CGlideCircleStrokeTransform(Context context,ImageView imageView,int borderWidth, @ColorInt int borderColor) {
        super(context);
        this.imageView = imageView;
        // Uses the system display metrics, not those of the given context; for example, 2 dp at
        // density 2.0 becomes 4 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.mBorderWidth = borderWidth * density;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A width of 0 or less selects the plain circle crop, which ignores the view.
        if (mBorderWidth > 0) {
            return circleStrokeCrop(pool, toTransform, outWidth, outHeight);
        } else {
            return circleCrop(pool, toTransform);
        }
    }

    private Bitmap circleStrokeCrop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null)
            return null;

        // Needs the view; until the view is laid out, Glide's target size stands for its size.
        // The source is stretched to that size, ignoring its aspect ratio.
        if(imageView == null) return null;
        // Before layout, the view reports 0, so Glide's target size is used instead; a laid-out
        // 300x200 view gives 300x200.
        int imageWidth = imageView.getWidth() > 0 ? imageView.getWidth() : outWidth;
        int imageHeight = imageView.getHeight() > 0 ? imageView.getHeight() : outHeight;
        // Filtering is off, so the scaling picks nearest pixels without smoothing.
        Bitmap bitmap = Bitmap.createScaledBitmap(source,imageWidth,imageHeight,false);

        // Reuses a pooled bitmap of this size when Glide has one; otherwise a new one is created.
        Bitmap result = pool.get(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        RectF mDrawableRect = new RectF();
        RectF mBorderRect = new RectF();
        // The border and picture rectangles both start as the largest square inside the padding,
        // centered in the view.
        mBorderRect.set(calculateBounds(imageWidth, imageHeight));
        mDrawableRect.set(mBorderRect);

        Canvas mCanvas = new Canvas(result);
        Paint mPaint = new Paint();
        Matrix mShaderMatrix = new Matrix();
        // Passing null resets the matrix to the identity before the scale and translation are set.
        mShaderMatrix.set(null);
        float mDrawableScale = 0;
        float dx = 0;
        float dy = 0;

        int mBitmapHeight = result.getHeight();
        int mBitmapWidth = result.getWidth();


        // Compares aspect ratios by cross-multiplying and scales so the picture covers the square.
        // Example: a 300x200 view with no padding gives a 200x200 square at left 50. Since 300*200
        // > 200*200, the scale is 1 and dx is -50. That rounds to -49, and adding left 50 moves
        // the picture by 1 px, so its middle 200 columns fall under the square.
        if (mBitmapWidth * mDrawableRect.height() > mDrawableRect.width() * mBitmapHeight) {
            mDrawableScale = mDrawableRect.height() / (float) mBitmapHeight;
            dx = (mDrawableRect.width() - mBitmapWidth * mDrawableScale) * 0.5f;
        } else {
            mDrawableScale = mDrawableRect.width() / (float) mBitmapWidth;
            dy = (mDrawableRect.height() - mBitmapHeight * mDrawableScale) * 0.5f;
        }

        mShaderMatrix.setScale(mDrawableScale, mDrawableScale);
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mDrawableRect.left, (int) (dy + 0.5f) + mDrawableRect.top);
        BitmapShader mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
        mPaint.setShader(mBitmapShader);
        mPaint.setAntiAlias(true);
        // Shrinks the picture square by the border width minus 1 px on each side, so the picture
        // runs 1 px under the ring and no gap shows between them.
        mDrawableRect.inset(mBorderWidth - 1.0f, mBorderWidth - 1.0f);

        // A stroke is centered on its radius, so taking half the width off the radius puts the
        // ring's outer edge on the square's edge. Example: a 200 px side with a 4 px width gives
        // radius 98, painting 96 to 100. The picture radius is then (200 - 2*3) / 2 = 97.
        final float mBorderRadius = Math.min((mBorderRect.height() - mBorderWidth) / 2.0f,
                (mBorderRect.width() - mBorderWidth) / 2.0f);

        final float mDrawableRadius = Math.min(mDrawableRect.height() / 2.0f,
                mDrawableRect.width() / 2.0f);

        // The picture is drawn first and the ring second, so the ring covers the picture's rim.
        mCanvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius,
                mPaint);

        Paint mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setDither(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mCanvas.drawCircle(mBorderRect.centerX(), mBorderRect.centerY(), mBorderRadius,
                mBorderPaint);

        return result;
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        // Example: a 400x300 source gives size 300, x 50 and y 0, the centered square.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBorderColor);
        paint.setStrokeWidth(mBorderWidth);
        paint.setDither(true);
        paint.setAntiAlias(true);
        // A radius of half the square, centered in it, touches all four edges.
        float r = size / 2f;

        canvas.drawCircle(r, r, r, paint);
        return result;
    }


    private RectF calculateBounds(int width, int height) {
        // Reads the view's padding, so it needs imageView; it is called only from the border path,
        // after the null check. Example: 300x200 with 10 px padding on all sides leaves 280x180, a
        // side of 180, left 60 and top 10.
        int availableWidth = width - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int availableHeight = height - imageView.getPaddingTop() - imageView.getPaddingBottom();

        int sideLength = Math.min(availableWidth, availableHeight);

        float left = imageView.getPaddingLeft() + (availableWidth - sideLength) / 2f;
        float top = imageView.getPaddingTop() + (availableHeight - sideLength) / 2f;

        return new RectF(left, top, left + sideLength, top + sideLength);
    }

    private ImageView imageView;

    /**
     * Instances with the same border width and color are equal, whatever their view. The disk
     * cache key holds ID, the border width and the border color.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CGlideCircleStrokeTransform)) return false;
        CGlideCircleStrokeTransform other = (CGlideCircleStrokeTransform) o;
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        // Hashes the float's raw bits together with the color, using the same two fields as
        // equals, so equal instances get equal hashes.
        return ID.hashCode() + 31 * (Float.floatToIntBits(mBorderWidth) + 31 * mBorderColor);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The width prints as a float, such as 4.0; opaque colors print as negative ints.
            messageDigest.update((ID + mBorderWidth + "_" + mBorderColor).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8, so this catch is not reached in
            // practice.
            e.printStackTrace();
        }
    }
}
