/*
 * Opens the full-screen player by its link and drives playback. The first test waits for the flvhd
 * stream, switches to the second entry of the quality dialog, drags the seek bar, then pauses and
 * resumes, checking which file plays and the position each time. The second test opens a video id
 * the server does not know and expects the error toast and the page to close.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.AppRunner;

/** The full-screen player, opened by its link (alisportcsport://full_player?vid=&title=). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class FullPlayerActivityTest {
    /** Five minutes, in two qualities (stubs/server/ups.json). */
    private static final String VIDEO = "/media/XMTAwMDAwMDAwMg==/";

    @Test
    public void playsWithQualitySwitchSeekPauseAndResume() {
        AppRunner.media();
        FullPlayerActivity page = (FullPlayerActivity) AppRunner.open(
                UriUtil.gotoFullPLayer("XMTAwMDAwMDAwMg==", "五分钟看完曼城逆转")).get();
        AppRunner.settleUntil(() -> AppRunner.playing(VIDEO + "flvhd/0.mp4"));
        // Three seconds of play give a position the quality switch must keep: after the switch,
        // the mp4hd stream must be past 3000 ms.
        AppRunner.settle(3000);
        assertTrue(AppRunner.playing(VIDEO + "flvhd/0.mp4"));
        assertEquals("五分钟看完曼城逆转", ((TextView) page.findViewById(R.id.video_title)).getText().toString());

        page.findViewById(R.id.video_quality).performClick();
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        TextView hd = qualities.getAdapter().getView(1, null, qualities).findViewById(R.id.bitstream_content);
        assertEquals("高清guoyu", hd.getText().toString());
        // Item 1 is the second quality, 高清, whose stream is the mp4hd file rather than flvhd.
        qualities.performItemClick(null, 1, 1);
        AppRunner.settle(1000);
        assertTrue(AppRunner.playing(VIDEO + "mp4hd/0.mp4"));
        assertTrue(page.getVideoView().getCurrentPosition() > 3000);

        page.getVideoView().performClick();
        AppRunner.settle(100);
        SeekBar bar = page.findViewById(R.id.video_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // The video is five minutes (300000 ms) and the expected position is 150000 ms, so
        // progress 500 is the halfway point. The window up to 152000 allows for the second of play
        // after the seek.
        bar.setProgress(500);
        drag.onStopTrackingTouch(bar);
        AppRunner.settle(1000);
        long position = page.getVideoView().getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 150000 && position < 152000);

        // The status button toggles. The first tap pauses, so across two seconds the position must
        // stay within 100 ms of the seek result. The second tap resumes, and two more seconds must
        // move it by more than 1500 ms.
        page.findViewById(R.id.video_status).performClick();
        AppRunner.settle(2000);
        assertFalse(AppRunner.playing(VIDEO + "mp4hd/0.mp4"));
        assertEquals(position, page.getVideoView().getCurrentPosition(), 100);
        page.findViewById(R.id.video_status).performClick();
        AppRunner.settle(2000);
        assertTrue(AppRunner.playing(VIDEO + "mp4hd/0.mp4"));
        assertTrue(page.getVideoView().getCurrentPosition() > position + 1500);
    }

    @Test
    public void anUnknownVideoShowsThePlayersErrorAndCloses() {
        // The title is empty; the unknown id alone must make the player fail and close.
        FullPlayerActivity page = (FullPlayerActivity) AppRunner.open(UriUtil.gotoFullPLayer("XNoSuchVideo", "")).get();
        AppRunner.settleUntil(page::isFinishing);
        assertEquals("视频播放出错，请稍后重试", AppRunner.toast());
        assertTrue(page.isFinishing());
    }
}
