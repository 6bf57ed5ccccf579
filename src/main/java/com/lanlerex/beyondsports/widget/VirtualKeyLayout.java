/*
 * Watches global layout passes while attached. Each pass reads the window's visible frame and,
 * only when it differs from the last one seen, stores it and passes its edges to the listener.
 * Attaching and detaching add and remove the observer. Setting a listener first records the
 * current frame as the baseline.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that tells its listener when the window's visible area changes, as it does when
 * the navigation bar (virtual keys) shows or hides.
 */
public class VirtualKeyLayout extends FrameLayout {
    private OnVirtualKeyChangeListener listener;
    /**
     * The last visible frame seen; it stays empty until a listener is set or the first layout pass
     * fills it.
     */
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect now = new Rect();
            getWindowVisibleDisplayFrame(now);
            // Equal frames are skipped, so layout passes that move nothing raise no callback.
            if (!now.equals(visibleFrame)) {
                visibleFrame.set(now);
                if (listener != null) {
                    listener.onVirtualKeyChange(now.left, now.top, now.right, now.bottom);
                }
            }
        }
    };

    public VirtualKeyLayout(Context context) {
        super(context);
    }

    public VirtualKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualKeyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener hears changes from now on.
     */
    public void setOnVirtualKeyChangeListener(OnVirtualKeyChangeListener listener) {
        this.listener = listener;
        // Recording the frame now keeps the listener from hearing the state it starts in as a
        // change.
        getWindowVisibleDisplayFrame(visibleFrame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public interface OnVirtualKeyChangeListener {
        void onVirtualKeyChange(int left, int top, int right, int bottom);
    }
}
