/*
 * Checks how SdkVideoInfo handles a UPS answer given to setUPSVideoInfo. It covers the stream
 * picked for the asked quality, the stream types and quality numbers its list keeps, and the
 * playlist text getDataSource builds from segments, start time and backup URLs. Each answer is
 * parsed with Gson from a small JSON string.
 */
package com.youku.playersdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.youku.playersdk.data.SdkVideoInfo.VideoQuality;
import com.youku.upsplayer.module.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * How a UPS answer becomes the stream list, the chosen stream and the player's playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkVideoInfoTest {

    /** A UPS answer with one segment in each stream of the types. */
    private static VideoInfo answer(String... streamTypes) {
        StringBuilder streams = new StringBuilder();
        for (String type : streamTypes) {
            // Each stream gets one 30000 ms segment whose CDN URL ends in its type, with commas
            // only between streams.
            streams.append(streams.length() == 0 ? "" : ",").append("{\"stream_type\":\"").append(type)
                    .append("\",\"milliseconds_video\":30000,\"size\":100,\"segs\":[{\"size\":100,")
                    .append("\"total_milliseconds_video\":30000,\"cdn_url\":\"http://cdn/").append(type).append("\"}]}");
        }
        return new Gson().fromJson("{\"video\":{\"seconds\":30},\"stream\":[" + streams + "]}", VideoInfo.class);
    }

    private static String chosen(int quality, String... streamTypes) {
        SdkVideoInfo info = SdkVideoInfo.Factory.createUpsVideoInfo("v1", quality, 0);
        info.setUPSVideoInfo(answer(streamTypes));
        return info.getCurrentBitStream().getStreamType();
    }

    @Test
    public void choosesTheAskedQualityElseTheNearestElseTheFirstListedOfTwoAsNear() {
        assertEquals("mp4hd", chosen(VideoQuality.VIDEO_QUALITY_HD, "flvhd", "mp4hd", "mp4hd3"));
        // HD2 is not offered, so the nearest offered stream, mp4hd, must be taken.
        assertEquals("mp4hd", chosen(VideoQuality.VIDEO_QUALITY_HD2, "flvhd", "mp4hd", "mp4hd3"));
        assertEquals("mp4hd3", chosen(VideoQuality.VIDEO_QUALITY_3GPHD, "flvhd", "mp4hd", "mp4hd3"));
        // auto and unknown ask for SD
        assertEquals("flvhd", chosen(VideoQuality.VIDEO_QUALITY_AUTO, "mp4hd2", "flvhd", "mp4hd3"));
        // Unknown asks for SD, which is flvhd's quality 2 in the next test's list. mp4hd3 (4) and
        // mp4hd2 (0) are both 2 away, so the one listed first must win.
        assertEquals("mp4hd3", chosen(VideoQuality.VIDEO_QUALITY_UNKNOWN, "mp4hd3", "mp4hd2"));
    }

    @Test
    public void streamListHoldsTheTypesMediaMapKnowsWithTheirQualityOnceAnswerAfterAnswer() {
        SdkVideoInfo info = SdkVideoInfo.Factory.createUpsVideoInfo("v1", VideoQuality.VIDEO_QUALITY_HD, 0);
        // H.265 streams are off, and an unknown type has no quality
        VideoInfo answer = answer("3gphd", "mp5hd", "flvhd", "mp4hd", "hls", "mp4hd2", "mp4hd3");
        info.setUPSVideoInfo(answer);
        // Applied twice, so a second answer must replace the list rather than add to it.
        info.setUPSVideoInfo(answer);

        List<String> list = new ArrayList<>();
        for (BitStream bitStream : info.getBitStreamList()) {
            list.add(bitStream.getStreamType() + "=" + bitStream.getQualityType());
        }
        // mp5hd and hls must be left out, and the rest keep their answer order along with their
        // quality numbers.
        assertEquals("[3gphd=5, flvhd=2, mp4hd=1, mp4hd2=0, mp4hd3=4]", list.toString());
        assertNull(MediaMap.getMedia("mp5hd2"));
    }

    @Test
    public void playlistStartsAtTheRememberedPositionWithTheBackups() {
        // The empty backup URL in the first segment must be dropped, so the two left are numbered
        // backup=1 and backup=2 after the main URL, joined by semicolons.
        VideoInfo answer = new Gson().fromJson("{\"video\":{\"seconds\":95.5},\"stream\":[{\"stream_type\":\"mp4hd\","
                + "\"milliseconds_video\":95500,\"segs\":[{\"total_milliseconds_video\":60000,\"cdn_url\":\"http://cdn/0\","
                + "\"cdn_backup\":[\"http://a/0\",\"\",\"http://b/0\"]},"
                + "{\"total_milliseconds_video\":35500,\"cdn_url\":\"http://cdn/1\"}]}]}", VideoInfo.class);
        SdkVideoInfo info = SdkVideoInfo.Factory.createUpsVideoInfo("v1", VideoQuality.VIDEO_QUALITY_HD, 30000);
        info.setUPSVideoInfo(answer);

        assertEquals(95500, info.duration);
        // Only the first segment's line must carry START_TIME 30000 and HD 1, and the target
        // duration is the 95500 ms total.
        assertEquals("#PLSEXTM3U\n#EXT-X-TARGETDURATION:95500\n#EXT-X-VERSION:2\n#EXT-X-DISCONTINUITY\n"
                + "#EXTINF:60000 START_TIME 30000 HD 1\nhttp://cdn/0;http://a/0&backup=1;http://b/0&backup=2\n"
                + "#EXTINF:35500\nhttp://cdn/1\n#EXT-X-ENDLIST\n", info.getDataSource());

        info.setStartTime(1000);
        // With a start time of 1000, the first segment's line must lose its START_TIME part and
        // keep HD 1.
        assertEquals("#EXTINF:60000 HD 1", info.getDataSource().split("\n")[4]);
    }
}
