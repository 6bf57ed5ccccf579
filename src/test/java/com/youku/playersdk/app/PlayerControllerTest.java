/*
 * Plays videos from StandInServer through a PlayerSdk controller. It checks the listener's events,
 * which stream is chosen, how playback moves from one segment file to the next, resuming from a
 * position, and the statistics logged on release. setUp gives ShadowMediaPlayer every segment
 * file's duration, collects each media player as it is created, and builds the controller on a
 * TDVideoView's texture view. play waits for the first listener event and then runs the main
 * looper on, so the tests read state only after it returns.
 */
package com.youku.playersdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.youku.playersdk.PlayerParameter;
import com.youku.playersdk.PlayerSdk;
import com.youku.playersdk.data.SdkVideoInfo;
import com.youku.playersdk.data.SdkVideoInfo.VideoQuality;
import com.youku.playersdk.videoview.TDVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.AppRunner;
import standin.StandInServer;

/**
 * The player SDK's jobs as the app calls it: a TDVideoView's picture, a controller from PlayerSdk, a video
 * of the stand-in server's UPS catalogue (stubs/server/ups.json), its media registered with ShadowMediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

    /**
     * Listener events as short strings, in the order they arrived, so the tests can compare them
     * as one list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Every media player shadow in creation order, so the last one is the player open now.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private IPlayerController controller;
    private String base;

    @Before
    public void setUp() {
        base = StandInServer.start().base;
        // v1001: two segments of 60 s and 35.5 s in each of its streams; v1002 one of 30 s
        for (String type : new String[]{"flvhd", "mp4hd", "mp4hd2"}) {
            // Each segment file gets its duration and a 50 ms preparation delay, because
            // ShadowMediaPlayer plays only data sources it has media info for.
            media(base + "/media/v1001/" + type + "/0.mp4", 60000);
            media(base + "/media/v1001/" + type + "/1.mp4", 35500);
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Application app = RuntimeEnvironment.getApplication();
        PlayerSdk.getInstance().init(app, null);
        TDVideoView.initBase(app, "beyondsports", "1");
        TDVideoView videoView = new TDVideoView(app);
        controller = PlayerSdk.getInstance().createPlayerController(
                new PlayerParameter().setUserAgent("beyondsports").setCookie(""), app, videoView.getTextureView());
        controller.setOnPlayerInfoListener(new OnPlayerStateAndInfoListener() {
            public void onError(int what, int extra, int errorCode) {
                events.add("error " + what + " " + extra + " " + errorCode);
            }
            public void onPlayLoadingStart() {
                events.add("loading");
            }
            public void onPlayLoadingEnd() {
                events.add("loaded");
            }
            public void onPrepared() {
                events.add("prepared");
            }
            public void onStarted() {
                events.add("started");
            }
            public void onCompleted() {
                events.add("completed");
            }
            public void onSeekCompleted() {
                events.add("seeked");
            }
            public void onVideoSizeChanged(int width, int height) {
            }
            public void onNetSpeedUpdate(int speed) {
            }
            public void onBitStreamChangedSuccess() {
                events.add("switched");
            }
            public void onBitStreamChangedFailed() {
                events.add("switch failed");
            }
            public void onBufferPercentUpdate(int percent) {
            }
        });
    }

    private static void media(String url, int duration) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 50));
    }

    /** Plays the video from the position, waiting for the UPS answer (it comes on another thread). */
    private void play(String vid, int quality, int startMs) {
        controller.setDataSource(SdkVideoInfo.Factory.createUpsVideoInfo(vid, quality, startMs));
        controller.start();
        // The first event shows that the UPS answer, which comes on another thread, has arrived.
        // The extra 1500 ms of main looper time then lets the 50 ms preparation finish and
        // playback start.
        AppRunner.settleUntil(() -> !events.isEmpty());
        idle(1500);
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The media player open on the stand-in server's file of the path. */
    private boolean playing(String path) {
        // Compares only the newest player's data source, so this is true only for the file open
        // now.
        return players.get(players.size() - 1).getDataSource().equals(DataSource.toDataSource(base + path));
    }

    @Test
    public void playsAVideoByIdInTheStreamNearestTheAskedQualityToItsEnd() {
        play("v1001", VideoQuality.VIDEO_QUALITY_HD, 0);

        assertEquals("[prepared, started]", events.toString());
        assertEquals(3, controller.getBitStreamList().size());
        assertEquals("mp4hd", controller.getCurrentBitStream().getStreamType());
        assertTrue(controller.isPlaying());
        // The two segments together: 60000 + 35500 = 95500 ms.
        assertEquals(95500, controller.getDuration());
        assertTrue(playing("/media/v1001/mp4hd/0.mp4"));

        // Playback has run about 1500 ms when play returns, so 65000 ms more is past the first
        // 60000 ms segment and into the second file.
        idle(65000);
        assertTrue(playing("/media/v1001/mp4hd/1.mp4"));
        assertTrue(controller.getCurrentPosition() > 60000);
        // Another 31000 ms brings the time played to about 97500 ms, beyond the 95500 ms total, so
        // the last event must be completion.
        idle(31000);
        assertEquals("completed", events.get(events.size() - 1));
        assertTrue(controller.isCompleted());
    }

    @Test
    public void resumesFromARememberedPosition() {
        play("v1001", VideoQuality.VIDEO_QUALITY_HD, 0);
        idle(20000);
        // About 21500 ms: roughly 1500 ms from play plus the 20000 ms idled.
        int remembered = controller.getCurrentPosition();
        controller.release();
        events.clear();

        play("v1001", VideoQuality.VIDEO_QUALITY_HD, remembered);

        assertEquals("[prepared, started]", events.toString());
        assertTrue(controller.getCurrentPosition() >= remembered);
        // The restart idles 1500 ms after starting from the remembered position, so the position
        // must lie within 2000 ms past it.
        assertTrue(controller.getCurrentPosition() < remembered + 2000);
    }

    @Test
    public void handsThePlayStatisticsToTheAnalyticsStandIns() {
        // Cleared first, so only this test's log lines are searched.
        ShadowLog.clear();
        play("v1001", VideoQuality.VIDEO_QUALITY_HD, 0);
        idle(10000);
        ((PlayerController) controller).getTrack().onVideoIndexUpdate(0x0100007f, 0, VideoQuality.VIDEO_QUALITY_HD); // as the player core reports a segment
        controller.release();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("aEventId:12002"));
        assertTrue(logged.contains("aEventId:12003"));
        assertTrue(logged.contains("aArg1:v1001"));
        // The video's whole 95500 ms length is logged as a float.
        assertTrue(logged.contains("statisticsInfo.videoPlayDuration:95500.0"));
        assertFalse(logged.contains("statisticsInfo.duration:0.0")); // the time played since start
        assertTrue(logged.contains("statisticsInfo.playSlices=1.0"));
    }
}
