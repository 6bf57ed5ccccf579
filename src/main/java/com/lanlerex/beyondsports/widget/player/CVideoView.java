/*
 * The SDK player controller is made lazily on the first playVideo and kept, drawing into the
 * TextureView. SDK callbacks come back through playerListener and are passed on to the media
 * controller and the two listeners. Progress is saved under the current id on pause, switch and
 * release, and reset to zero on completion. Set the media controller before playing, so the
 * loading indicator and the tap toggle have something to drive.
 */
package com.lanlerex.beyondsports.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.VideoInfoProgressUtil;
import com.youku.playersdk.PlayerParameter;
import com.youku.playersdk.PlayerSdk;
import com.youku.playersdk.app.IPlayerController;
import com.youku.playersdk.app.OnPlayerStateAndInfoListener;
import com.youku.playersdk.data.BitStream;
import com.youku.playersdk.data.SdkVideoInfo;

import java.util.List;

/**
 * Plays a video by its id through the player SDK on its own TextureView, and drives the
 * CMediaController set on it (loading, speed, title, the quality list; a tap shows or hides it).
 * Where a video was left is kept per id and playback resumes from there.
 */
public class CVideoView extends FrameLayout implements CMediaController.MediaPlayerControl {
    /**
     * The surface the SDK draws into. It is added once in the constructor, so its layout params
     * exist when rebuildSize reads them.
     */
    private final TextureView textureView;
    /**
     * Null until the first playVideo. Release stops the player but keeps the reference, which
     * playOrSwitchVideo checks with isReleased.
     */
    private IPlayerController playerController;
    private CMediaController mediaController;
    private OnVideoPlayStatusListener videoPlayStatusListener;
    private onStartedListener startedListener;
    /**
     * The id of the last video given to playVideo, and the key its progress is saved under.
     */
    private String vid;

    public CVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Taps toggle the media controller; without one they do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    public void setMediaController(CMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        // The controller's layout must contain video_quality, whose button opens the quality list.
        controller.findViewById(R.id.video_quality).setOnClickListener(v -> showBitStreams());
    }

    /**
     * Lists the qualities of the video that plays; the one picked goes on from where playback is.
     */
    private void showBitStreams() {
        // Before the SDK is in playback state there is no list to show.
        if (!isInPlaybackState()) {
            return;
        }
        // Kept final so the index picked in the dialog maps into the same list the adapter shows.
        final List<BitStream> bitStreams = playerController.getBitStreamList();
        new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Dialog_Alert)
                .setAdapter(new BitStreamAdapter(getContext(), bitStreams), (dialog, which) ->
                        playerController.switchBitStream(bitStreams.get(which)))
                .show();
    }

    public void setVideoPlayStatusListener(OnVideoPlayStatusListener listener) {
        this.videoPlayStatusListener = listener;
    }

    public void setOnStartedListener(onStartedListener listener) {
        this.startedListener = listener;
    }

    /**
     * Plays the video from where it was left.
     */
    public void playVideo(String vid) {
        // Set first, so saveProgress and onCompleted use the new id.
        this.vid = vid;
        IPlayerController player = getPlayerController();
        // Starts at auto quality from the position saved for this id, narrowed to int.
        player.setDataSource(SdkVideoInfo.Factory.createUpsVideoInfo(vid,
                SdkVideoInfo.VideoQuality.VIDEO_QUALITY_AUTO, (int) VideoInfoProgressUtil.getVideoInfoProgress(vid)));
        player.start();
        if (mediaController != null) {
            // The loading indicator stays up until onStarted, onPlayLoadingEnd or onError hides
            // it.
            mediaController.playLoadingStart();
        }
    }

    /**
     * Moves on to another video in the same player; the one playing is left where it is.
     */
    public void switchVideo(String vid) {
        // Saved before release, because saveProgress only writes while the player is in playback
        // state.
        saveProgress();
        // Only a player in playback state is released here; playVideo then reuses the same
        // controller.
        if (isInPlaybackState()) {
            playerController.release();
        }
        playVideo(vid);
    }

    /**
     * Switches when a video is loaded in this view, else plays.
     */
    public void playOrSwitchVideo(String vid) {
        // A null vid means nothing has played here yet, so there is nothing to save or release.
        if (playerController != null && !playerController.isReleased() && this.vid != null) {
            switchVideo(vid);
        } else {
            playVideo(vid);
        }
    }

    public void release() {
        if (playerController != null) {
            // Progress comes first, while the player can still report its position.
            saveProgress();
            playerController.release();
        }
    }

    public void upVideoTitle(String title) {
        if (mediaController != null) {
            mediaController.upDataTitle(title);
        }
    }

    /**
     * Gives this view and its picture the size.
     */
    public void rebuildSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Null before this view has a parent; in that case only the picture is resized.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
        ViewGroup.LayoutParams textureLp = textureView.getLayoutParams();
        textureLp.width = width;
        textureLp.height = height;
        textureView.setLayoutParams(textureLp);
    }

    @Override
    public void start() {
        if (playerController != null) {
            playerController.start();
        }
    }

    @Override
    public boolean isPlaying() {
        return playerController != null && playerController.isPlaying();
    }

    @Override
    public boolean isPause() {
        return playerController != null && playerController.isPause();
    }

    @Override
    public boolean isInPlaybackState() {
        return playerController != null && playerController.isInPlaybackState();
    }

    @Override
    public void pause() {
        if (playerController != null) {
            playerController.pause();
            // Saving after pause records the position where playback stopped.
            saveProgress();
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 before any player exists.
        return playerController == null ? 0 : playerController.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return playerController == null ? 0 : playerController.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        if (playerController != null) {
            // Narrowed to int, the type the SDK's seekTo takes.
            playerController.seekTo((int) pos);
        }
    }

    @Override
    public int getBufferPercentage() {
        return playerController == null ? 0 : playerController.getBufferPercentage();
    }

    private void saveProgress() {
        // Outside playback state nothing is written, so the last saved value stands.
        if (vid != null && isInPlaybackState()) {
            VideoInfoProgressUtil.saveVideoInfoProgress(vid, getCurrentPosition());
        }
    }

    private IPlayerController getPlayerController() {
        if (playerController == null) {
            // The system http.agent property is passed as the user agent.
            PlayerParameter parameter = new PlayerParameter().setUserAgent(System.getProperty("http.agent"));
            playerController = PlayerSdk.getInstance().createPlayerController(parameter, getContext(), textureView);
            // Registered once, when the controller is made.
            playerController.setOnPlayerInfoListener(playerListener);
        }
        return playerController;
    }

    /**
     * The prepared, seek, size, bit stream and buffer callbacks are left empty; only loading,
     * start, completion, error and speed are acted on.
     */
    private final OnPlayerStateAndInfoListener playerListener = new OnPlayerStateAndInfoListener() {
        @Override
        public void onError(int what, int extra, int errorCode) {
            // Hides the loading indicator so it does not keep showing after a failure.
            if (mediaController != null) {
                mediaController.playLoadingEnd();
            }
            if (videoPlayStatusListener != null) {
                videoPlayStatusListener.onVideoError(what, extra, errorCode);
            }
        }

        @Override
        public void onPlayLoadingStart() {
            if (mediaController != null) {
                mediaController.playLoadingStart();
            }
        }

        @Override
        public void onPlayLoadingEnd() {
            if (mediaController != null) {
                mediaController.playLoadingEnd();
            }
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onStarted() {
            // Playback has begun, so loading ends before the started listener hears of it.
            if (mediaController != null) {
                mediaController.playLoadingEnd();
            }
            if (startedListener != null) {
                startedListener.onStarted();
            }
        }

        @Override
        public void onCompleted() {
            if (vid != null) {
                // A finished video is reset to 0, so the next playVideo of it starts at the
                // beginning.
                VideoInfoProgressUtil.saveVideoInfoProgress(vid, 0);
            }
            if (videoPlayStatusListener != null) {
                videoPlayStatusListener.onVideoCompleted();
            }
        }

        @Override
        public void onSeekCompleted() {
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onNetSpeedUpdate(int speed) {
            if (mediaController != null) {
                // Forwards the SDK's speed value unchanged for the controller to show.
                mediaController.upDataNertSpeed(speed);
            }
        }

        @Override
        public void onBitStreamChangedSuccess() {
        }

        @Override
        public void onBitStreamChangedFailed() {
        }

        @Override
        public void onBufferPercentUpdate(int percent) {
        }
    };

    /**
     * onVideoError receives the SDK's three error values in the order onError gets them.
     */
    public interface OnVideoPlayStatusListener {
        void onVideoCompleted();

        void onVideoError(int type, int what, int extra);
    }

    /**
     * Heard each time the SDK reports that playback has started.
     */
    public interface onStartedListener {
        void onStarted();
    }
}
