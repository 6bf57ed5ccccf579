/*
 * Keeps one shared video player that is moved between list items, a small window and the current
 * activity's full-screen container. The static playVideo(DrawerVideoView) builds the root frame on
 * first use, which holds a CVideoView and a CMediaController bound to that frame. It detaches the
 * frame from any old parent, puts it into the item's video root and starts playback, while
 * restShowVideoView puts the item's static view back. A scroll listener pauses the player and
 * removes it once it leaves view or reaches the screen top. The controller's screen-change
 * callback moves the frame between the item and the activity's full view, using the cached screen
 * sizes.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.widget.DrawerVideoView;
import com.lanlerex.beyondsports.widget.VideoStaticView;
import com.lanlerex.beyondsports.widget.VirtualKeyLayout;
import com.lanlerex.beyondsports.widget.player.CMediaController;
import com.lanlerex.beyondsports.widget.player.CVideoView;
import com.lanlerex.framework.base.Navigator;

/**
 * desc：视频辅助工具类
 */

public class VideoUtil {
    /**
     * Replaced by getInstance whenever the top activity is no longer the stored context, so the
     * flags and views below belong to one activity at a time.
     */
    private volatile static VideoUtil instance;
    private Context mContext;
    private ViewGroup mDrawerVideoView;
    private VideoStaticView mVideoStaticView;
    private FrameLayout mSmallWindow;
    private FrameLayout mRootVideoView;
    private CVideoView mVideoView;
    private CMediaController mMediaController;
    private int mWidowPlayerHeight;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Set true only by the LAND_SCAPE branch and false only by PORTRAIT; onKeyDownBack reads it,
     * and PORTRAIT_FULL leaves it unchanged.
     */
    private boolean mIsFullScreen = false;
    private boolean mIsChangedWindow = false;
    /**
     * True while the player sits inside a list item; the scroll listener acts only while it is
     * set.
     */
    private boolean isShowVideo = false;
    /**
     * Time of the last successful list start, used by the static playVideo to drop taps that come
     * within 1000 ms.
     */
    private long lastTime = 0l;

    public VideoUtil(Context mContext) {
        this.mContext = mContext;
        initScreen();
    }

    public void playVideo(String vid, String title) {
        // The root frame is built first because getMediaController returns null until
        // mRootVideoView exists; building the frame also creates the video view and the
        // controller.
        if (mVideoView == null) {
            getRootVideoView();
        }
        getVideoView().setMediaController(getMediaController());
        if (mVideoView.isPlaying()) {
            onPause();
        }
        // Any current playback is released before the new id starts, so the old stream is not kept
        // alongside the new one.
        if (mVideoView.isInPlaybackState()) {
            mVideoView.release();
        }
        mVideoView.playOrSwitchVideo(vid);
        getVideoView().upVideoTitle(title);
    }

    /**
     * 播放上/下一个视频
     *
     * @param vid
     */
    public void playOrSwitchVideo(String vid, boolean isSwitch) {
        if (mVideoView == null) {
            getRootVideoView();
        }
        getVideoView().setMediaController(getMediaController());
        // A switch keeps the current player state and calls switchVideo, while a fresh start
        // releases any playback and calls playVideo.
        if (isSwitch) {
            if (getVideoView().isPlaying()) {
                onPause();
            }
            getVideoView().switchVideo(vid);
        } else {
            if (getVideoView().isPlaying()) {
                onPause();
            }
            if (getVideoView().isInPlaybackState()) {
                getVideoView().release();
            }
            getVideoView().playVideo(vid);
        }
    }

    /**
     * 播放列表视频--》横向滑动
     *
     * @param videoView
     */
    public synchronized static void playVideo(DrawerVideoView videoView) {
        // May rebuild the instance for a new top activity, so instance is read only after this
        // call.
        getInstance();
        // Debounce: with a last start at 5000 ms, a call at 5800 ms gives 800 < 1000 and returns.
        // lastTime changes only after a real start, so a VIP redirect does not reset it.
        if ((System.currentTimeMillis() - instance.lastTime) < 1000) {
            return;
        }
        if (videoView != null) {
            DrawerVideoInfo info = videoView.getVideoDrawer();
            if (info != null) {
                // VIP-only entries open the buy-VIP page for users who are not VIP, and nothing
                // plays.
                if (info.is_vip && !LoginPresenter.isVip()) {
                    Navigator.startActivity(videoView.getContext(), UriUtil.gotoBuyVip());
                    return;
                }
                if (instance.mRootVideoView == null) {
                    instance.getRootVideoView();
                }
                //此处排除滑动到播 放的九宫格列表项时回到播放的Item上，还会再出现一个播放视频
                instance.restShowVideoView();

                // These setters run after restShowVideoView, so the previously stored item gets
                // its static view back, not the new one.
                instance.setDrawerVideoView(videoView.getVideoRoot());
                instance.setVideoStaticView(videoView.getShowView());

                // Clearing the item's root also removes its static view; restShowVideoView adds it
                // back later.
                videoView.getVideoRoot().removeAllViews();
                // A view can have only one parent, so the frame is detached from the previous item
                // or the full view before it is added here.
                ViewGroup vg = (ViewGroup) instance.getRootVideoView().getParent();
                if (vg != null) {
                    vg.removeView(instance.getRootVideoView());
                }
                videoView.getVideoRoot().addView(instance.getRootVideoView());
                instance.playVideo(info.video_youku_id, info.main_title);
                // Called after playVideo so that mVideoView exists and the scroll listener really
                // gets registered.
                instance.setShowVideo(true);
                instance.lastTime = System.currentTimeMillis();
            }
        }
    }


    public static VideoUtil getInstance() {
        if (instance == null) {
            synchronized (VideoUtil.class) {
                if (instance == null) {
                    // The top activity becomes the context of every view this instance creates.
                    instance = new VideoUtil(App.getTopActivity());
                }
            }
        } else {
            // The player is rebuilt when another activity is on top.
            if (instance.mContext != App.getTopActivity()) {
                // Destroy releases the old player and clears the static field before the
                // replacement is made.
                Destroy();
                instance = new VideoUtil(App.getTopActivity());
            }
        }
        return instance;
    }

    /**
     * 暂停
     */
    public void onPause() {
        // Uses getVideoView, which creates a fresh view if none exists; such a view is not
        // playing, so nothing is paused.
        if (getVideoView().isPlaying()) {
            getVideoView().pause();
        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Runs while mVideoView is still set, so the scroll listener is removed from its tree
        // observer before the reference is dropped.
        setShowVideo(false);
        if (mVideoView != null) {
            mVideoView.release();
        }
        mVideoView = null;
        mMediaController = null;
        mDrawerVideoView = null;
        mVideoStaticView = null;
        mRootVideoView = null;
        mSmallWindow = null;
        mContext = null;
    }

    /**
     * 销毁
     */
    public static void Destroy() {
        // Does nothing when no instance exists.
        if (instance != null) {
            instance.onDestroy();
            instance = null;
        }
    }

    /**
     * 正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        // Like the other state queries, this creates the video view on demand instead of returning
        // false when there is none.
        return getVideoView().isPlaying();
    }

    public boolean isPause() {
        return getVideoView().isPause();
    }

    /**
     * 播放中
     *
     * @return
     */
    public boolean isInPlaybackState() {
        return getVideoView().isInPlaybackState();
    }

    public void setDrawerVideoView(ViewGroup drawerVideoView) {
        mDrawerVideoView = drawerVideoView;
    }

    public void setVideoStaticView(VideoStaticView videoStaticView) {
        mVideoStaticView = videoStaticView;
    }

    public void setSmallWindow(FrameLayout smallWindow) {
        mSmallWindow = smallWindow;
    }

    public boolean isShowVideo() {
        return isShowVideo;
    }

    /**
     * Unlike getInstance, this never creates or rebuilds an instance.
     */
    public static boolean isVideoShow() {
        if (instance == null) {
            return false;
        } else {
            return instance.isShowVideo();
        }
    }

    /**
     * Fills rect with the on-screen visible part of the root frame. It returns false when there is
     * no instance or no frame. A null rect is replaced by a local one, so the bounds are then lost
     * to the caller.
     */
    public static boolean getVideoViewGlobalVisible(Rect rect) {
        boolean isVisible = false;
        if (instance != null) {
            if (rect == null) {
                rect = new Rect();
            }
            if (instance.mRootVideoView != null) {
                isVisible = instance.mRootVideoView.getGlobalVisibleRect(rect);
            }
        }
        return isVisible;
    }

    /**
     * The scroll listener follows the flag; if mVideoView is still null when set to true, no
     * listener is added.
     */
    public void setShowVideo(boolean showVideo) {
        isShowVideo = showVideo;
        if (showVideo) {
            if (mVideoView != null) {
                mVideoView.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
            }
        } else {
            if (mVideoView != null) {
                mVideoView.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
            }
        }
    }

    public FrameLayout getRootVideoView() {
        if (mRootVideoView == null) {
            // The video view is added first, and then the controller is created, since it needs
            // mRootVideoView to be non-null.
            mRootVideoView = new FrameLayout(mContext);
            mRootVideoView.addView(getVideoView());
            getMediaController();
        }
        return mRootVideoView;
    }

    public CVideoView getVideoView() {
        if (mVideoView == null) {
            mVideoView = new CVideoView(mContext);
            // The status listener is attached only once, when the view is created.
            mVideoView.setVideoPlayStatusListener(new CVideoView.OnVideoPlayStatusListener() {
                @Override
                public void onVideoCompleted() {
                    // Full screen is left before the list item is restored, so the completed state
                    // is shown in the list.
                    if (getMediaController().getCurrentScreenOrientation() == CMediaController.Screen.LAND_SCAPE) {
                        getMediaController().changeScreenOrientation();
                    }
                    ToastUtilEx.showToast("播放结束");
                    showVideoCompleted();
                }

                @Override
                public void onVideoError(int type, int what, int extra) {
                    ToastUtilEx.showToast("视频播放出错，请稍后重试");
                    // On error the item's static view returns and the show flag clears.
                    restShowVideoView();
                }
            });
        }
        return mVideoView;
    }

    public CMediaController getMediaController() {
        // Stays null until the root frame exists; once made, it reports screen changes to
        // mediaScreenChangedListener.
        if (mMediaController == null && mRootVideoView != null) {
            mMediaController = new CMediaController(mContext, mRootVideoView);
            mMediaController.setMediaScreenChangedListener(mediaScreenChangedListener);
        }
        return mMediaController;
    }

    public void restShowVideoView() {
        // Re-adding the static view after removeAllViews detaches the root frame if it was in this
        // item. If either view is unset, only the flag is cleared.
        if (mDrawerVideoView != null && mVideoStaticView != null) {
            mDrawerVideoView.removeAllViews();
            mDrawerVideoView.addView(mVideoStaticView);
            mVideoStaticView.hideVideoCompleted();
        }
        setShowVideo(false);
    }

    /**
     * 视频播放完
     */
    public void showVideoCompleted() {
        // Restoring first matters because restShowVideoView hides the completed overlay; showing
        // it afterwards keeps it visible.
        restShowVideoView();
        if (mVideoStaticView != null && mVideoStaticView.getVisibility() == View.VISIBLE) {
            mVideoStaticView.showVideoCompleted();
        }
    }


    /**
     * 退出全屏
     * @return 是否退出全屏
     */
    public static boolean onKeyDownBack() {
        boolean isQuitFullScreen = false;
        // Acts only in landscape full screen with a controller. It returns true so the caller can
        // treat the back press as used.
        if (instance != null && instance.mIsFullScreen && instance.mMediaController != null) {
            instance.mMediaController.changeScreenOrientation();
            isQuitFullScreen = true;
        }
        return isQuitFullScreen;
    }

    /**
     * 进入小屏模式
     */
    public void gotoSmallVideoView() {
        // Moves the bare video view, without the root frame or its controller, into the small
        // window, then restores the list item. Without a window nothing happens.
        if (mSmallWindow != null) {
            ((ViewGroup) getVideoView().getParent()).removeView(getVideoView());
            mSmallWindow.addView(getVideoView());
            mSmallWindow.setVisibility(View.VISIBLE);
            mIsChangedWindow = true;
            restShowVideoView();
        }
    }

    /**
     * 在列表中移除视频
     */
    public void removeAndPause() {
        onPause();
        restShowVideoView();
    }

    /**
     * 在列表中移除视频
     */
    public static void removeVideoView() {
        // Pauses and restores the item only when the player is shown in a list.
        if (isVideoShow()) {
            instance.removeAndPause();
        }
    }

    /**
     * 恢复原始大小
     */
    public void restSmallVideoView() {
        ((ViewGroup) getVideoView().getParent()).removeView(getVideoView());

        // Expects mDrawerVideoView and mSmallWindow to be set, as after gotoSmallVideoView.
        // Clearing the drawer view also drops its static view, because the root frame takes its
        // place.
        mDrawerVideoView.removeAllViews();
        mSmallWindow.removeAllViews();

        getRootVideoView().addView(getVideoView());
        ViewGroup rootParent = (ViewGroup) getRootVideoView().getParent();
        if (rootParent != null) {
            rootParent.removeView(getRootVideoView());
        }
        mDrawerVideoView.addView(getRootVideoView());
        mIsChangedWindow = false;
    }

    public void rebuildSize(int width, int height) {
        // The frame must already have layout params, which it gets once it is added to a parent.
        ViewGroup.LayoutParams params = getRootVideoView().getLayoutParams();
        params.width = width;
        params.height = height;
        getRootVideoView().setLayoutParams(params);
    }

    /**
     * 屏幕状态改变监听
     */
    public CMediaController.OnMediaScreenChangedListener mediaScreenChangedListener = new CMediaController.OnMediaScreenChangedListener() {
        @Override
        public void screenChanged(CMediaController.Screen screen) {
            // With a 1080x1920 screen, PORTRAIT gives 1080x604 in the item, PORTRAIT_FULL gives
            // 1080x1920 and LAND_SCAPE gives 1920x1080 in the activity's full view.
            switch (screen) {
                case PORTRAIT:
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).hideFullView();
                    }
                    ((ViewGroup) getRootVideoView().getParent()).removeView(getRootVideoView());
                    if (mDrawerVideoView != null) {
                        mDrawerVideoView.removeAllViews();
                        mDrawerVideoView.addView(getRootVideoView());

                        // min and max make the sizes right whichever orientation the cached values
                        // were read in.
                        rebuildSize(Math.min(mScreenWidth, mScreenHeight), mWidowPlayerHeight);
                        getVideoView().rebuildSize(Math.min(mScreenWidth, mScreenHeight), mWidowPlayerHeight);
                        // The flag is restored so scroll checks resume once the player is back in
                        // the list.
                        setShowVideo(true);
                    }
                    mIsFullScreen = false;
                    break;
                case PORTRAIT_FULL:
                    if (mContext instanceof BaseActivity) {
                        FrameLayout frameLayout = ((BaseActivity) mContext).showFullView();
                        if (frameLayout != null) {
                            frameLayout.removeAllViews();
                            ((ViewGroup) getRootVideoView().getParent()).removeView(getRootVideoView());

                            frameLayout.addView(getRootVideoView());

                            rebuildSize(Math.min(mScreenWidth, mScreenHeight), Math.max(mScreenWidth, mScreenHeight));
                            getVideoView().rebuildSize(Math.min(mScreenWidth, mScreenHeight), Math.max(mScreenWidth, mScreenHeight));

                            // Puts the static view back into the item and clears the show flag, so
                            // scrolling the list behind the full view does not pause playback.
                            restShowVideoView();
                        }
                    }
                    break;
                case LAND_SCAPE:
                    if (mContext instanceof BaseActivity) {
                        FrameLayout frameLayout = ((BaseActivity) mContext).showFullView();
                        if (frameLayout != null) {
                            frameLayout.removeAllViews();
                            ((ViewGroup) getRootVideoView().getParent()).removeView(getRootVideoView());
                            frameLayout.addView(getRootVideoView());

                            rebuildSize(Math.max(mScreenWidth, mScreenHeight), Math.min(mScreenWidth, mScreenHeight));
                            getVideoView().rebuildSize(Math.max(mScreenWidth, mScreenHeight), Math.min(mScreenWidth, mScreenHeight));

                            restShowVideoView();

                            // With a navigation bar, the cached screen size is read again on each
                            // virtual-key change and the player is resized to the new landscape
                            // size.
                            if (frameLayout instanceof VirtualKeyLayout) {
                                if (AppUtil.checkDeviceHasNavigationBar(mContext)) {
                                    ((VirtualKeyLayout) frameLayout).setOnVirtualKeyChangeListener(new VirtualKeyLayout.OnVirtualKeyChangeListener() {
                                        @Override
                                        public void onVirtualKeyChange(int left, int top, int right, int bottom) {
                                            mScreenWidth = CScreenUtil.getWidth(mContext, true);
                                            mScreenHeight = CScreenUtil.getHeight(mContext, true);
                                            rebuildSize(Math.max(mScreenWidth, mScreenHeight), Math.min(mScreenWidth, mScreenHeight));
                                            getVideoView().rebuildSize(Math.max(mScreenWidth, mScreenHeight), Math.min(mScreenWidth, mScreenHeight));
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // Set even when the activity has no full view to move the player into.
                    mIsFullScreen = true;
                    break;
            }
        }
    };

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Any visible part whose top is at or above the window top triggers removal. For
            // example, top -10 and top 0 both pause, while top 5 keeps playing.
            if (isShowVideo) {
                Rect rect = new Rect();
                boolean isVisible = getVideoViewGlobalVisible(rect);
                if (!isVisible) {
                    removeAndPause();
                } else {
                    if (rect.bottom < 0) {
                        removeAndPause();
                    } else if (rect.top <= 0) {
                        removeAndPause();
                    }
                }
            }
        }
    };

    private void initScreen() {
        // Read once at construction; only the landscape virtual-key callback updates these later.
        mScreenWidth = CScreenUtil.getWidth(mContext);
        mScreenHeight = CScreenUtil.getHeight(mContext);
        // Integer math: a width of 1080 gives 1080*42/75 = 604.
        mWidowPlayerHeight = mScreenWidth * 42 / 75;
    }

}
