/*
 * Pull-down header for SmartRefreshLayout, built in code as a row holding the loading icon and a
 * status line. The refresh layout reports state changes, and the text follows them. The icon spins
 * from Refreshing until onFinish, which stops it, sets the result text and asks for a delay before
 * the header closes.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The pull-down header of CSmartRefreshLayout: the loading icon, spinning while it refreshes, and
 * a line telling the state.
 */
public class RefreshHeardView extends LinearLayout implements RefreshHeader {
    private final ImageView icon;
    private final TextView title;

    public RefreshHeardView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Gives 15dp of top and bottom padding, converted to pixels for the screen density.
        int padding = ScreenUtil.dip2px(context, 15);
        setPadding(0, padding, 0, padding);

        icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_loading);
        int size = ScreenUtil.dip2px(context, 20);
        addView(icon, new LayoutParams(size, size));

        title = new TextView(context);
        title.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dip2px(context, 10);
        addView(title, lp);
    }

    /**
     * The header is this layout itself, which the refresh layout places.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * None and PullDownToRefresh both reset the text, so a cancelled pull shows the starting
     * prompt again.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                title.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
                title.setText("正在刷新...");
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fm_rotate);
                // The spin repeats until onFinish clears it, however long the refresh takes.
                animation.setRepeatCount(Animation.INFINITE);
                icon.startAnimation(animation);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        icon.clearAnimation();
        title.setText(success ? "刷新完成" : "刷新失败");
        // SmartRefreshLayout waits this many milliseconds, with the result text showing, before it
        // closes the header.
        return 500;
    }
}
