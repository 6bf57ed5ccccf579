package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.widget.DrawerVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.AppRunner;

/** The video detail page, opened by its link (alisportcsport://video_detail?live_id=&title=). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class VideoDetailActivityTest {

    @Test
    public void playsTheLiveShowsFirstRoundAndTheRoundTapped() {
        AppRunner.media();
        VideoDetailActivity page = (VideoDetailActivity) AppRunner.open(UriUtil.gotoVideoDetail("2003", "曼城vs利物浦")).get();
        List<String> rows = Arrays.asList("曼城vs利物浦", "曼城", "2:1", "利物浦", "精彩集锦", "上半场", "下半场", "全场集锦");
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(page).containsAll(rows));
        List<String> texts = AppRunner.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(rows));
        DrawerVideoView video = page.findViewById(R.id.video_view);
        assertEquals("上半场", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());

        video.findViewById(R.id.iv_player).performClick();
        AppRunner.settleUntil(() -> AppRunner.playing("/media/XMTAwMDAwMDAwMA==/flvhd/0.mp4"));
        AppRunner.settle(1500); // the player reports that it has started at its first position tick, a second in
        assertTrue(AppRunner.playing("/media/XMTAwMDAwMDAwMA==/flvhd/0.mp4"));

        AppRunner.withText(page.findViewById(R.id.recycler_view), "下半场").performClick();
        AppRunner.settle(500);
        assertFalse(AppRunner.playing("/media/XMTAwMDAwMDAwMA==/flvhd/0.mp4"));
        video.findViewById(R.id.iv_player).performClick();
        AppRunner.settleUntil(() -> AppRunner.playing("/media/XMTAwMDAwMDAwMQ==/flvhd/0.mp4"));
        AppRunner.settle(1500); // the player reports that it has started at its first position tick, a second in
        assertTrue(AppRunner.playing("/media/XMTAwMDAwMDAwMQ==/flvhd/0.mp4"));
        assertEquals("下半场", ((TextView) video.findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void theSharedPlayerGoesFullScreenOnTheDetailPageOnTop() {
        AppRunner.media();
        VideoDetailActivity first = open("2003");
        first.findViewById(R.id.video_view).findViewById(R.id.iv_player).performClick();
        AppRunner.settleUntil(() -> AppRunner.playing("/media/XMTAwMDAwMDAwMA==/flvhd/0.mp4"));
        AppRunner.settle(1500); // the player reports that it has started at its first position tick, a second in
        VideoDetailActivity second = open("2001");
        second.findViewById(R.id.video_view).findViewById(R.id.iv_player).performClick();
        AppRunner.settleUntil(() -> AppRunner.playing("/media/XMTAwMDAwMDAwMw==/mp4hd/0.mp4"));
        AppRunner.settle(1500); // the player reports that it has started at its first position tick, a second in
        assertTrue(AppRunner.playing("/media/XMTAwMDAwMDAwMw==/mp4hd/0.mp4"));

        second.findViewById(R.id.video_icon_full).performClick();
        AppRunner.settle(500);
        assertEquals(View.VISIBLE, second.findViewById(R.id.full_video).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.full_video).getVisibility());
    }

    /** The detail page of the live, once its rows have come. */
    private static VideoDetailActivity open(String liveId) {
        VideoDetailActivity page = (VideoDetailActivity) AppRunner.open(UriUtil.gotoVideoDetail(liveId, "")).get();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        AppRunner.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        AppRunner.settle(300);
        return page;
    }
}
