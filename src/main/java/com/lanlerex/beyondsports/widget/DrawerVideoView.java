/*
 * Hosts one VideoStaticView and wires its play, replay and share actions to a DrawerVideoInfo. The
 * view keeps a fixed 75:42 aspect ratio. bindData must run before those actions do anything. The
 * bound data is checked for a video id and, for VIP items, for login and VIP status before
 * VideoUtil is asked to play this container.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.ParamShareInfo;
import com.lanlerex.beyondsports.ui.dialog.ShareDialog;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.util.VideoInfoProgressUtil;
import com.lanlerex.beyondsports.util.VideoUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

public class DrawerVideoView extends RelativeLayout {
    private DrawerVideoInfo videoInfo;

    //视频播放相关
    private VideoStaticView videoStaticView;


    public DrawerVideoView(Context context) {
        super(context);
        initView();
    }

    public DrawerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DrawerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Width comes from the parent's spec and height is forced to width × 42 / 75 with integer
     * division; for example, 750 px wide gives 31500 / 75 = 420 px tall. Children are then
     * measured against these exact sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = childWidthSize * 42 / 75;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void initView() {
        // Called from every constructor. The static view receives this container; getShowView
        // later returns the same instance.
        videoStaticView = new VideoStaticView(this.getContext(), false, this);
    }

    /**
     * Sets all three listeners again on each call. The play and replay listeners capture the data
     * argument, while the share listener reads the videoInfo field at tap time.
     */
    public void bindData( final DrawerVideoInfo data) {
        videoInfo = data;
        if (videoStaticView != null) {
            videoStaticView.initData(data);
            videoStaticView.setPlayerListener(v -> {
                if (data == null || StringUtil.isEmpty(data.video_youku_id)) {
                    return;
                }
                // VIP items require the user to be both logged in and VIP. Anyone else is sent to
                // the buy-VIP page and the video doesn't start.
                if (data.is_vip && (!LoginPresenter.isLogin() || !LoginPresenter.isVip())) {
                    Navigator.startActivity(v.getContext(), UriUtil.gotoBuyVip());
                    return;
                }
                VideoUtil.playVideo(DrawerVideoView.this);
            });
            videoStaticView.setReloadListener(v -> {
                if (data == null || StringUtil.isEmpty(data.video_youku_id)) {
                    return;
                }
                // Stores progress 0 for this id before playing, so the replay doesn't resume from
                // a saved position.
                VideoInfoProgressUtil.saveVideoInfoProgress(data.video_youku_id, 0);
                VideoUtil.playVideo(DrawerVideoView.this);
            });
            videoStaticView.setShareListener(v -> {
                if (videoInfo == null) {
                    return;
                }
                ParamShareInfo shareInfo = videoInfo.getShareInfo();
                if (shareInfo != null) {
                    ShareDialog.getInstance(v.getContext()).setShareInfo(shareInfo).show();
                }
            });

        }

    }

    public DrawerVideoInfo getVideoDrawer() {
        return videoInfo;
    }

    /**
     * Returns this same view; VideoUtil.playVideo is given this container.
     */
    public ViewGroup getVideoRoot() {
        return this;
    }

    public VideoStaticView getShowView() {
        return videoStaticView;
    }


}
