/*
 * A bottom overlay of playback controls that drives a player through MediaPlayerControl. Only the
 * (Context, View) constructor creates the handler, inflates the layout and adds it to a
 * FrameLayout host. setAnchorView then binds the child views and calls initData, which shows the
 * controls with the loading indicator. A Handler that holds a weak reference runs two messages:
 * SHOW_PROGRESS refreshes the seek bar and times about once a second while the controls are shown
 * and not being dragged, and FADE_OUT hides them after the show timeout. The full-screen and back
 * buttons switch the Activity between portrait and landscape and report the new state to a
 * listener.
 */
package com.lanlerex.beyondsports.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.youku.playersdk.util.PlayerUtil;

import java.lang.ref.WeakReference;

/**
 * 自定义MediaController
 * <p>
 */
public class CMediaController extends FrameLayout {

    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;

    /**
     * Must be set before the pause button or seek bar is used, because those paths call it with no
     * null check.
     */
    protected MediaPlayerControl mPlayer;
    private View.OnClickListener backClickListener;
    private boolean mShowing;
    /**
     * Nothing in this class sets this to true, so seeks happen only when the finger is lifted.
     */
    private boolean mInstantSeeking = false;
    /**
     * True while the seek bar is being touched. It makes setProgress return 0 and stops the
     * SHOW_PROGRESS loop from rescheduling.
     */
    private boolean mDragging;
    /**
     * Cached by setProgress and used by the seek math, so it is 0 until the first refresh and
     * every seek targets 0 before then.
     */
    private long mDuration;
    private Context mContext;
    private View mAnchor;
    private View mRoot;

    private TextView vTitle, vNetSpeed;
    private TextView vEndTime;
    private TextView vCurrentTime;
    private SeekBar vProgress;
    private ImageView vStatus;
    private ImageView vFull;
    private ImageView vBack;
    private ImageView vLoading;

    private static final int DEFAULT_TIMEOUT = 3000;
    private OnShownListener mShownListener;
    private OnMediaScreenChangedListener mediaScreenChangedListener;


    private AudioManager mAM;

    private Handler mHandler;
    private boolean isShowLoading = false;
    /**
     * Lets setAnchorView bind the child views only once.
     */
    private boolean isInitView = false;
    private Screen mCurrentScreenOrientation = Screen.PORTRAIT;

    public CMediaController(@NonNull Context context) {
        super(context);
    }

    public CMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The handler is created first because show posts to it. initController sets mContext, which
     * the orientation check at the end reads.
     */
    public CMediaController(Context context, View window) {
        super(context);
        initHandler();
        initController(context);
        mRoot = makeControllerView();
        // If the host is not a FrameLayout, this constructor attaches the controls nowhere.
        if (window instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutparams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            layoutparams.gravity = Gravity.BOTTOM;
            mRoot.setLayoutParams(layoutparams);
            ((FrameLayout) window).addView(mRoot);
        }

        mCurrentScreenOrientation = CMediaController
                .isScreenOriatationPortrait(mContext) ? Screen.PORTRAIT : Screen.LAND_SCAPE;
    }

    /**
     * mRoot is set only by the window constructor, so views inflated from XML are not bound here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mRoot != null) {
            initView(mRoot);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (vStatus != null) {
            vStatus.setEnabled(enabled);
        }
        if (vProgress != null) {
            vProgress.setEnabled(enabled);
        }
        if (vFull != null) {
            vFull.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * show and hide act only once mAnchor is set. The first call binds the views, and every call
     * resets the display through initData.
     */
    public void setAnchorView(View view) {
        mAnchor = view;
        if (mRoot != null) {
            if (!isInitView) {
                initView(mRoot);
            }
            initData();
        }
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    private void initHandler() {
        mHandler = new MediaController(this);
    }


    protected View makeControllerView() {
        return ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.alis_video_media_controller, this);
    }

    protected boolean initController(Context context) {
        mContext = context;
        mAM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    private void initView(View view) {
        vEndTime = view.findViewById(R.id.video_time_end);
        vCurrentTime = view.findViewById(R.id.video_time_current);
        vProgress = view.findViewById(R.id.video_progress);
        if (vProgress != null) {
            vProgress.setOnSeekBarChangeListener(mSeekListener);
        }
        vStatus = view.findViewById(R.id.video_status);
        vFull = view.findViewById(R.id.video_icon_full);
        vBack = view.findViewById(R.id.video_back);
        vTitle = view.findViewById(R.id.video_title);
        vLoading = view.findViewById(R.id.video_loading);
        vNetSpeed = view.findViewById(R.id.video_net_speed);

        vFull.setEnabled(true);
        if (vStatus != null) {
            vStatus.requestFocus();
            vStatus.setOnClickListener(mPauseListener);
        }
        if (vFull != null) {
            vFull.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeScreenOrientation();
                }
            });
        }
        if (vBack != null) {
            vBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (backClickListener != null) {
                        backClickListener.onClick(v);
                    } else {
                        changeScreenOrientation();
                    }
                }
            });
        }
        isInitView = true;
    }

    /**
     * Resets both times to 00:00, the bar to 0 and the title to empty, then shows the loading
     * indicator in place of the play button.
     */
    public void initData() {
        if (!mShowing) {
            show();
        }
        if (vEndTime != null) {
            vEndTime.setText("00:00");
        }
        if (vCurrentTime != null) {
            vCurrentTime.setText("00:00");
        }
        if (vProgress != null) {
            vProgress.setProgress(0);
        }
        if (vTitle != null) {
            vTitle.setText("");
        }
        playLoadingStart();
    }

    /**
     * The bar works in thousandths of the duration. At position 30000 and duration 120000,
     * progress is 1000*30000/120000 = 250. A buffer of 45 percent becomes secondary progress 450.
     * When the duration is 0, primary progress is left as it is. The returned position sets when
     * the handler refreshes next. It is 0 when there is no player or a drag is in progress.
     */
    public long setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (vProgress != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                vProgress.setProgress((int) pos);
            }
            int percent = mPlayer.getBufferPercentage();
            vProgress.setSecondaryProgress(percent * 10);
        }

        mDuration = duration;

        if (vEndTime != null) {
            String text = PlayerUtil.generateTime(mDuration);
            vEndTime.setText(text);
        }
        if (vCurrentTime != null) {
            String text = PlayerUtil.generateTime(position);
            vCurrentTime.setText(text);
        }

        return position;
    }

    protected OnClickListener mPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            doPauseResume();
        }
    };

    /**
     * Pausing shows the controls with -1, so they stay until hidden. Resuming shows them with 500,
     * so they fade after half a second.
     */
    private void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            show(-1);
        } else {
            mPlayer.start();
            show(500);
        }
        updatePausePlay();
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Visibility changes only when the controls are hidden, an anchor is set and the anchor is
     * attached to a window. The play button refresh, the progress refresh and the fade timer are
     * still reset every time. A timeout of 0 or more reschedules FADE_OUT, and a negative one
     * cancels it.
     */
    public void show(int timeout) {
        if (!mShowing && mAnchor != null) {
            if (mAnchor.getWindowToken() != null) {
                if (vStatus != null) {
                    vStatus.requestFocus();
                }

                setVisibility(View.VISIBLE);
                mShowing = true;

                if (mShownListener != null) {
                    mShownListener.onShown();
                }
            }
        }
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        if (timeout >= 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
        } else if (timeout < 0) {
            mHandler.removeMessages(FADE_OUT);
        }
    }

    /**
     * Removing SHOW_PROGRESS ends the refresh loop, which also stops rescheduling itself once
     * mShowing is false.
     */
    public void hide() {
        if (mAnchor == null) {
            return;
        }

        if (mShowing) {
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
                setVisibility(View.GONE);
            } catch (IllegalArgumentException ex) {
                Log.d("mediacontroller", "MediaController already removed");
            }
            mShowing = false;

            if (mShownListener != null) {
                mShownListener.onHidden();
            }
        }
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    /**
     * Holds the controller weakly, so delayed messages do not keep the view alive. Once the view
     * is collected, messages are dropped.
     */
    private static class MediaController extends Handler {
        private WeakReference<CMediaController> weakReference;

        public MediaController(CMediaController controller) {
            weakReference = new WeakReference<CMediaController>(controller);
        }

        @Override
        public void handleMessage(final Message msg) {

            if (weakReference == null) {
                return;
            }

            CMediaController controller = weakReference.get();

            long pos;
            if (controller == null) {
                return;
            }

            switch (msg.what) {
                case FADE_OUT:
                    controller.hide();
                    break;

                case SHOW_PROGRESS:
                    pos = controller.setProgress();
                    if (!controller.mDragging && controller.mShowing) {
                        // The delay lines the next refresh up with the next whole second of
                        // playback. At pos 2300 it is 1000 - 300 = 700 ms, and at pos 0 it is 1000
                        // ms.
                        sendMessageDelayed(
                                obtainMessage(SHOW_PROGRESS), 1000 - (pos % 1000));
                        controller.updatePausePlay();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        // 3600000 ms, one hour, keeps the controls up for the whole drag. Removing SHOW_PROGRESS
        // stops refreshes from overwriting the dragged thumb. Sound is muted only in instant mode.
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            show(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                return;
            }
            // Turns thousandths back into a time. With mDuration 120000 and progress 250, this
            // gives 30000.
            long newposition = (mDuration * progress) / 1000L;
            String time = PlayerUtil.generateTime(newposition);
            if (mInstantSeeking) {
                mPlayer.seekTo(newposition);
            }
            if (vCurrentTime != null) {
                vCurrentTime.setText(time);
            }

        }

        // Seeks once on release. Unmuting runs even if nothing was muted. The immediate refresh
        // posted by show is removed and replaced by one a second later, after mDragging is
        // cleared.
        public void onStopTrackingTouch(SeekBar bar) {
            if (!mInstantSeeking) {
                long progress = mDuration * bar.getProgress() / 1000L;
                mPlayer.seekTo(progress);
            }
            show(DEFAULT_TIMEOUT);
            mHandler.removeMessages(SHOW_PROGRESS);
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    /**
     * PORTRAIT_FULL uses the landscape button layout, as set by setDefaultScreenOrientation.
     */
    public enum Screen {
        /**
         * 竖屏
         */
        PORTRAIT, PORTRAIT_FULL, LAND_SCAPE
    }

    public interface OnShownListener {
        void onShown();

        void onHidden();

    }

    public interface OnMediaScreenChangedListener {
        public void screenChanged(Screen mScreen);
    }

    public void setMediaScreenChangedListener(OnMediaScreenChangedListener listener) {
        this.mediaScreenChangedListener = listener;
    }

    /**
     * Decides from the current configuration rather than mCurrentScreenOrientation, and does
     * nothing unless the context is an Activity. Landscape also sets FLAG_FULLSCREEN on the
     * window, and portrait clears it.
     */
    public void changeScreenOrientation() {
        Activity mActivity = null;
        if (getContext() instanceof Activity) {
            mActivity = (Activity) getContext();
        }
        if (mActivity != null) {
            if (!isScreenOriatationPortrait(mActivity)) {
                mCurrentScreenOrientation = Screen.PORTRAIT;
                mActivity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mActivity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setScreenPortrait();
            } else {
                mCurrentScreenOrientation = Screen.LAND_SCAPE;
                mActivity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mActivity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setScreenLandScape();
            }
            if (mediaScreenChangedListener != null) {
                mediaScreenChangedListener.screenChanged(mCurrentScreenOrientation);
            }
        }
    }

    /**
     * Updates only the stored state and the buttons; it does not ask the Activity to rotate.
     */
    public void setDefaultScreenOrientation(Screen screen) {
        switch (screen) {
            case PORTRAIT:
                mCurrentScreenOrientation = Screen.PORTRAIT;
                setScreenPortrait();
                break;
            case LAND_SCAPE:
                mCurrentScreenOrientation = Screen.LAND_SCAPE;
                setScreenLandScape();
                break;
            case PORTRAIT_FULL:
                mCurrentScreenOrientation = Screen.PORTRAIT_FULL;
                setScreenLandScape();
                break;
        }
    }

    public Screen getCurrentScreenOrientation() {
        return mCurrentScreenOrientation;
    }

    /**
     * In portrait the full-screen button is shown and back is hidden; setScreenLandScape does the
     * opposite.
     */
    public void setScreenPortrait() {
        if (vBack != null) {
            vBack.setVisibility(View.GONE);
        }
        if (vFull != null) {
            vFull.setVisibility(View.VISIBLE);
        }
    }

    public void setScreenLandScape() {
        if (vBack != null) {
            vBack.setVisibility(View.VISIBLE);
        }
        if (vFull != null) {
            vFull.setVisibility(View.GONE);
        }
    }

    protected void updatePausePlay() {
        if (vStatus == null || mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            vStatus.setImageResource(R.drawable.alis_video_icon_pause);
        } else {
            vStatus.setImageResource(R.drawable.alis_video_icon_play);
        }
    }

    /**
     * Ensures the controls are shown, then swaps the play/pause button for the animated loading
     * image until playLoadingEnd swaps them back.
     */
    public void playLoadingStart() {
        if (!mShowing) {
            this.show();
        }
        if (vLoading != null) {
            vLoading.setVisibility(View.VISIBLE);
            BImageLoadUtil.showResourceGif(vLoading, R.drawable.alis_video_status_loading);
        }
        if (vStatus != null) {
            vStatus.setVisibility(View.GONE);
        }
        isShowLoading = true;
    }

    public void playLoadingEnd() {
        if (vLoading != null) {
            vLoading.setVisibility(View.GONE);
        }
        if (vStatus != null) {
            vStatus.setVisibility(View.VISIBLE);
        }
        isShowLoading = false;
    }

    public boolean isShowLoading() {
        return this.isShowLoading;
    }

    /**
     * Updates the text only while the view is visible. A tab separates the number from the unit,
     * so 512 becomes "512\tkb/s".
     */
    public void upDataNertSpeed(int speed) {
        if (vNetSpeed != null && vNetSpeed.getVisibility() == View.VISIBLE) {
            vNetSpeed.setText(speed + "\tkb/s");
        }
    }

    public void upDataTitle(String title) {
        if (vTitle != null && vTitle.getVisibility() == View.VISIBLE) {
            vTitle.setText(title);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Square or undefined configurations count as not portrait, so changeScreenOrientation would
     * switch them to landscape.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * 播放器控制接口
     **/
    public interface MediaPlayerControl {
        void start();

        boolean isPlaying();

        boolean isPause();

        boolean isInPlaybackState();

        void pause();

        /**
         * Duration, position and seekTo share one time unit, since seek targets are computed as
         * fractions of getDuration. setProgress multiplies getBufferPercentage by 10 to place it
         * on the bar's thousandths, so 100 fills the bar.
         */
        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        int getBufferPercentage();

    }
}
