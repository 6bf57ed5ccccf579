/*
 * Fills a shared title-bar layout that is looked up by id, in either an activity or a root view.
 * It sets the title text, wires the back area, and can show a share icon. Every lookup is
 * null-checked, so a layout without one of these views just skips that part. An empty message
 * leaves the existing title text unchanged.
 */
package com.lanlerex.beyondsports.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.StringUtil;

public class TitleBarUtil {

    public static void setTitle(final Activity activity, String msg) {

        TextView tv = activity.findViewById(R.id.tv_title);
        if (tv != null && !StringUtil.isEmpty(msg)) {
            tv.setText(msg);
        }
        LinearLayout back = activity.findViewById(R.id.lin_back);
        if (back != null) {
            // Tapping the back area finishes the activity. The lambda captures the activity, which
            // is why the parameter is final.
            back.setOnClickListener(v -> activity.finish());
        }
    }

    public static void setTitle(final Activity activity, String msg, View.OnClickListener shareClick) {

        setTitle(activity, msg);
        if (shareClick != null) {
            // The share icon is made visible only when a listener is passed. Otherwise it keeps
            // the visibility set in the layout.
            View share = activity.findViewById(R.id.iv_drawers_share);
            if (share != null) {
                share.setVisibility(View.VISIBLE);
                share.setOnClickListener(shareClick);
            }
        }


    }

    /**
     * setActivityTitle and setActivityBack each do one half of setTitle(Activity, String), for
     * callers that need only one of them.
     */
    public static void setActivityTitle(Activity activity, String msg) {
        TextView tv = activity.findViewById(R.id.tv_title);
        if (tv != null && !StringUtil.isEmpty(msg)) {
            tv.setText(msg);
        }

    }

    public static void setActivityBack(Activity activity) {
        LinearLayout back = activity.findViewById(R.id.lin_back);
        if (back != null) {
            back.setOnClickListener(v -> activity.finish());
        }
    }

    public static void setTitle(View rootView, String msg) {
        TextView tv = rootView.findViewById(R.id.tv_title);
        if (tv != null && !StringUtil.isEmpty(msg)) {
            tv.setText(msg);
        }

    }

    public static void setTitle(View rootView, String msg, View.OnClickListener backListener) {
        TextView tv = rootView.findViewById(R.id.tv_title);
        if (tv != null && !StringUtil.isEmpty(msg)) {
            tv.setText(msg);
        }
        LinearLayout back = rootView.findViewById(R.id.lin_back);
        if (back != null) {
            // Passing a null backListener removes any click listener from the back area.
            back.setOnClickListener(backListener);
        }
    }
}
