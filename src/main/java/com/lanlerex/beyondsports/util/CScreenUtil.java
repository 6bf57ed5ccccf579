/*
 * Reports the default display's width and height, caching each value in a static weak reference,
 * and measures a view's natural size with unbounded specs. The garbage collector can clear the
 * cached values at any time; the next call then queries the display again. needRefresh forces that
 * query, as when the display size changes.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class CScreenUtil {

    private static WeakReference<Integer> Height = null;
    private static WeakReference<Integer> Width = null;

    public static int getWidth(Context mContext) {
        return getWidth(mContext, false);
    }

    public static int getHeight(Context mContext) {
        return getHeight(mContext, false);
    }

    @SuppressWarnings("deprecation")
    public static int getWidth(Context mContext, boolean needRefresh) {
        // A cleared reference also yields null here, so it counts as an empty cache.
        Integer width = (Width == null || needRefresh) ? null : Width.get();
        if (width == null) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Display.getWidth is deprecated, hence the warning suppression.
            width = display.getWidth();
            Width = new WeakReference<Integer>(width);
        }
        return  width;
    }

    @SuppressWarnings("deprecation")
    public static int getHeight(Context mContext, boolean needRefresh) {
        Integer height = (Height == null || needRefresh) ? null : Height.get();
        if (height == null) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            height = display.getHeight();
            Height = new WeakReference<Integer>(height);
        }
        return height;
    }

    public static int getMeasureWidth(View view){
        // UNSPECIFIED specs let the view take the size it asks for, ignoring any parent limit. The
        // measured size set here stays on the view until its next layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static int getMeasureHeight(View view){
        // Measures the view again in the same way and returns its unbounded height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

}
