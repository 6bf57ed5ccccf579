/*
 * Plays one video full-screen in landscape, chosen by a "vid" query parameter in the launching
 * uri, with an optional "title" shown on the player. The CVideoView and its CMediaController are
 * created lazily by their getters and linked to each other, and the player is added to the root
 * frame. Playback completion, a playback error and the controller's back button all finish the
 * activity. onPause pauses playback, and onDestroy pauses, releases and drops both objects.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.widget.player.CMediaController;
import com.lanlerex.beyondsports.widget.player.CVideoView;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

public class FullPlayerActivity extends BaseActivity {

    @BindView(R.id.root_view)
    FrameLayout mRootVideoView;

    private CVideoView videoView;

    private CMediaController mMediaController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forced landscape plus FLAG_FULLSCREEN hides the status bar so the video fills the
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_video);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);
        if (uri != null){
            String vid = uri.getQueryParameter("vid");
            // Without a vid, nothing is added to the root frame and nothing plays.
            if (!StringUtil.isEmpty(vid)){
                // initVideoView must come before playVideo. It attaches the player to the layout
                // and creates the controller, which its getter links to the player.
                initVideoView();
                getVideoView().playVideo(vid);

                String title = uri.getQueryParameter("title");
                if (!StringUtil.isEmpty(title)){
                    getVideoView().upVideoTitle(title);
                }
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses playback that is running. onResume does not restart it.
        if (getVideoView().isPlaying()) {
            getVideoView().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getVideoView().isPlaying()) {
            getVideoView().pause();
        }
        // release is called only when the player reports a playback state, and both references are
        // cleared afterwards.
        if (getVideoView().isInPlaybackState()) {
            getVideoView().release();
        }
        videoView = null;
        mMediaController = null;
    }

    /**
     * Does nothing when view binding has not set the root frame.
     */
    public void initVideoView() {
        if (mRootVideoView != null) {
            mRootVideoView.addView(getVideoView());
            getCMediaController();
        }
    }

    /**
     * Builds the player and wires its listeners on the first call. Later calls return the same
     * instance until onDestroy clears it.
     */
    public CVideoView getVideoView() {
        if (videoView == null) {
            videoView = new CVideoView(this);
            videoView.setVideoPlayStatusListener(new CVideoView.OnVideoPlayStatusListener() {
                @Override
                public void onVideoCompleted() {
                    //视频播放完毕，关闭页面
                    finish();
                }

                @Override
                public void onVideoError(int type, int what, int extra) {
                    ToastUtilEx.showToast("视频播放出错，请稍后重试");
                    // An error shows a try-again-later toast and then closes the page.
                    finish();
                }
            });

            videoView.setOnStartedListener(new CVideoView.onStartedListener() {
                @Override
                public void onStarted() {
                    // Once playback starts, the controller is told the screen is landscape, which
                    // matches the orientation requested in onCreate.
                    getCMediaController().setDefaultScreenOrientation(CMediaController.Screen.LAND_SCAPE);
                }
            });
        }
        return videoView;
    }

    /**
     * Creates the controller over the root frame on first use and attaches it to the player. No
     * screen-change listener is set, and the controller's back button closes the activity.
     */
    public CMediaController getCMediaController() {
        if (mMediaController == null) {
            mMediaController = new CMediaController(this, mRootVideoView);
            mMediaController.setMediaScreenChangedListener(null);
            getVideoView().setMediaController(mMediaController);
            mMediaController.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return mMediaController;
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }
}
