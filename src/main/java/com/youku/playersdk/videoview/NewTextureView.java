package com.youku.playersdk.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The player's picture: a TextureView that takes the given percentage of its parent's size and tells its
 * listener after each layout.
 */
public class NewTextureView extends TextureView {

    public boolean isFullScreen;
    private LayoutChangeListener mLayoutChangeListener;
    private int mPercent = 100;
    private int mParentWidth;
    private int mParentHeight;

    public NewTextureView(Context context) {
        super(context);
    }

    public NewTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutChangeListener(LayoutChangeListener listener) {
        mLayoutChangeListener = listener;
    }

    /**
     * Percentage of the parent's size, 0 to 100.
     */
    public void setViewPercent(int percent) {
        mPercent = percent;
    }

    public void setParentSize(int width, int height) {
        mParentWidth = width;
        mParentHeight = height;
    }

    /**
     * Turns the picture by the given degrees.
     */
    public void setOrientation(int orientation) {
        setRotation(orientation);
    }

    /**
     * Hands the current surface to the surface listener again, as if it were new.
     */
    public void recreateSurfaceHolder() {
        if (getSurfaceTexture() != null && getSurfaceTextureListener() != null) {
            getSurfaceTextureListener().onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = mParentWidth > 0 ? mParentWidth : getMeasuredWidth();
        int height = mParentHeight > 0 ? mParentHeight : getMeasuredHeight();
        setMeasuredDimension(width * mPercent / 100, height * mPercent / 100);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mLayoutChangeListener != null) {
            mLayoutChangeListener.onLayoutChange();
        }
    }

    public interface LayoutChangeListener {
        void onLayoutChange();
    }
}
