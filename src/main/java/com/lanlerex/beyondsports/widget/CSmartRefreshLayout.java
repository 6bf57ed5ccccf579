/*
 * A pull-to-refresh layout preconfigured with the app's bounce, header and footer settings,
 * exposed through DataRefreshView. Callers pass booleans instead of calling the start and finish
 * methods directly. The footer texts are assigned to static fields, so they apply to every
 * ClassicsFooter in the process once this class loads.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CSmartRefreshLayout extends SmartRefreshLayout implements DataRefreshView {

    static {
        // These are static library fields, so the replacement texts also affect ClassicsFooter
        // instances created elsewhere after this class is loaded.
        ClassicsFooter.REFRESH_FOOTER_PULLING              = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE                = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING            = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING                = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH               = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED               = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING              = "全部加载完成";

    }
    public CSmartRefreshLayout(Context context) {
        super(context);
        initConfig();
    }

    public CSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public CSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    /**
     * Every constructor calls this, so XML and code instances get the same setup: a 400 ms
     * rebound, overscroll bounce and drag, a RefreshHeardView header, and a full-width footer 60
     * dp tall, converted to pixels by DensityUtil.
     */
    private void initConfig(){
        setReboundDuration(400);
        setEnableOverScrollBounce(true);
        setEnableOverScrollDrag(true);
        RefreshHeardView heardView = new RefreshHeardView(getContext());
        setRefreshHeader(heardView);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setBackgroundColor(Color.parseColor("#F2F3F8"));
        classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
        setRefreshFooter(classicsFooter, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
    }


    /**
     * true starts a refresh programmatically, with no pull; false ends the current refresh.
     */
    @Override
    public void refreshing(boolean enable) {
        if(enable){
            autoRefresh();
        }else {
            finishRefresh();
        }
    }

    @Override
    public void loadingMore(boolean enable) {
        if(enable){
            autoLoadMore();
        }else {
            finishLoadMore();
        }
    }

    /**
     * Turning this off stops pull-up loading altogether; loadingMore(false) only finishes a load
     * in progress.
     */
    @Override
    public void loadMoreEnabled(boolean enable) {
        setEnableLoadMore(enable);
    }
}
