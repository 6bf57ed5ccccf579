/*
 * Runs a Gallery that advances one item to the right every four seconds and lets touches and
 * flings interrupt that cycle. The timer is one delayed message on mHandler. startMove replaces
 * any pending message, endMove removes it, and handling it calls scrollToRight, whose own
 * startMove queues the next one. Touch-down, detaching and the window hiding stop the cycle.
 * Touch-up, cancel and the window showing restart it, and isToScroll controls both the restart and
 * how drags are handled.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

public class SportsStackGallery extends Gallery {
    private static final long TIME_STACKGALLERY_MOVE = 4000l;
    private static final int MSG_STACKGALLERY_MOVE = 1;
    private String TAG = getClass().getSimpleName();
    private ViewPager mViewPager = null;
    private boolean isNeedRefresh = true;
    private boolean isToScroll = true;//鼠标拖动的时候不能自动滚动

    public SportsStackGallery(Context context) {
        super(context);
        setSoundEffectsEnabled(false);
    }

    public SportsStackGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSoundEffectsEnabled(false);
    }

    public SportsStackGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Handler() binds to the looper of the thread that builds the view, so every automatic advance
     * runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STACKGALLERY_MOVE:
                    scrollToRight();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending advance so the handler stops calling into a view that is no longer
        // attached.
        endMove();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = true;

        // With auto-scroll off, ACTION_MOVE is consumed here and never reaches Gallery, so drags
        // do not scroll it; all other events still go through.
        if (!isToScroll) {
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                result = super.onTouchEvent(event);
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops an enclosing ViewPager from taking over the gesture, so horizontal
                    // drags stay with the gallery.
                    if (mViewPager != null) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            mViewPager.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    endMove();
                    break;
                // Lifting or cancelling the touch restarts the full four-second wait before the
                // next advance.
                case MotionEvent.ACTION_UP:
                    startMove();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    startMove();
                    break;
                default:
                    break;
            }
            result = super.onTouchEvent(event);
        }

        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        // A finger moving right shows the previous item and any other direction shows the next,
        // and both return false. Only a null event falls back to Gallery's own fling.
        int ret = getScrollDirection(e1, e2);
        if (ret == 0)  //自动左滑
        {
            scrollToLeft();
        } else if (ret == 1)  //自动右滑
        {
            scrollToRight();
        } else  //不滑动
        {
            result = super.onFling(e1, e2, velocityX, velocityY);
        }

        return result;
    }

    public void scrollToLeft() {
        endMove();
        // Scrolls by -1 in x, then sends a D-pad left press, which Gallery handles by selecting
        // the previous item. The timer is restarted afterwards, so the next advance waits a full
        // delay.
        onScroll(null, null, -1f, 0);
        super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        startMove();
    }

    public void scrollToRight() {
        endMove();
        // Mirrors scrollToLeft: it scrolls by 1 and sends a D-pad right press to select the next
        // item.
        onScroll(null, null, 1f, 0);
        onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        startMove();
    }

    private int getScrollDirection(MotionEvent e1, MotionEvent e2) {
        // Returns 0 when the finger moved right and 1 otherwise, even when there was no horizontal
        // movement.
        if (e1 == null || e2 == null) {
            return -1;
        }

        if (e2.getX() > e1.getX()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public void endMove() {
        mHandler.removeMessages(MSG_STACKGALLERY_MOVE);
    }

    public void startMove() {
        // Clearing first keeps at most one advance pending, so repeated calls just reset the
        // countdown.
        endMove();
        if (isToScroll)
            mHandler.sendEmptyMessageDelayed(MSG_STACKGALLERY_MOVE, TIME_STACKGALLERY_MOVE);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // Becoming visible marks the content for refresh and restarts the timer; any other
            // visibility stops it.
            isNeedRefresh = true;
            startMove();
        } else {
            endMove();

        }
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }

    public boolean isToScroll() {
        return isToScroll;
    }

    public void setToScroll(boolean isToScroll) {
        this.isToScroll = isToScroll;
    }
}
