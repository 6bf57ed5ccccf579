/*
 * Feeds hand-written JSON through JsonUtil into DataProcessUtil and checks the rows that come out.
 * In the page test, five drawers become five rows: one drawer is dropped, data_news_a is split
 * into one row per item, the video item becomes its row's data, and live items are stored in
 * MatchItemCache under a uid. The other tests cover a video detail split into three typed rows, a
 * null detail giving an empty list, and the default product being marked as selected.
 */
package com.lanlerex.beyondsports.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.HotRecommend;
import com.lanlerex.beyondsports.model.bean.LiveDetail;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.MatchItemDetail;
import com.lanlerex.beyondsports.model.bean.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataProcessUtilTest {

    @Test
    public void pageDrawersBecomeTheRowsTheHoldersRead() {
        List<DrawerInfo> page = JsonUtil.json2List("["
                + "{\"type\":\"multi_news\",\"items\":[{\"id\":\"h1\",\"long_title\":\"a\"},{\"id\":\"h2\",\"long_title\":\"b\"}]},"
                + "{\"type\":\"multi_slideshow\",\"items\":[]},"
                + "{\"type\":\"data_news_a\",\"main_title\":\"News\",\"items\":[{\"id\":\"n1\"},{\"id\":\"n2\"}]},"
                + "{\"type\":\"multi_video\",\"items\":[{\"id\":\"v1\",\"video_youku_id\":\"X1\"}]},"
                + "{\"type\":\"live\",\"items\":[{\"id\":\"m1\",\"games_type\":1},{\"id\":\"m2\"}]}]", DrawerInfo.class);

        List<DrawerInfo> rows = DataProcessUtil.processPageList(page);

        // the empty slideshow is dropped; two news items give two rows
        assertEquals(5, rows.size());
        // Row 0 keeps both multi_news items as a list, and its items come out as HotRecommend.
        assertTrue(rows.get(0).items.get(1) instanceof HotRecommend);
        assertEquals("n1", ((News) rows.get(1).data).id);
        assertEquals("n2", ((News) rows.get(2).data).id);
        // Every split row carries its drawer's main_title, and row 2 is the second of the two.
        assertEquals("News", rows.get(2).main_title);
        DrawerVideoInfo video = (DrawerVideoInfo) rows.get(3).data;
        assertEquals("X1", video.video_youku_id);
        // For this multi_video drawer with a single item, the view type comes out as MORE.
        assertEquals(DrawerVideoInfo.VideoViewType.MORE, video.video_view_type);
        // match rows are bound by uid: the matches are stored and read back by it
        MatchItem match = (MatchItem) rows.get(4).items.get(0);
        assertNotNull(match.getUid());
        // The uid is all a row holds to find its match, so the cache lookup has to return the
        // first live item, m1.
        assertEquals("m1", MatchItemCache.getInstance().getMatchItemWithUid(match.getUid()).getId());
    }

    @Test
    public void videoDetailShowsTheMatchThenItsHighlights() {
        LiveDetail detail = JsonUtil.fromJson("{\"current\":{\"id\":\"m9\",\"games_type\":0,"
                + "\"highlightslist_videos\":[{\"id\":\"v1\"},{\"id\":\"v2\"}]}}", LiveDetail.class);

        List<DrawerInfo> rows = DataProcessUtil.processVideoDetailLists(detail);

        // The detail gives three rows: first the current match as 401, then 403, then 404, which
        // holds the highlights list whose second entry is v2.
        assertEquals(3, rows.size());
        assertEquals(401, rows.get(0).getAppType());
        assertEquals("m9", ((MatchItem) rows.get(0).data).getId());
        assertEquals(403, rows.get(1).getAppType());
        assertEquals(404, rows.get(2).getAppType());
        assertEquals("v2", ((MatchItemDetail.HighLights) rows.get(2).items.get(1)).getId());
        // A null detail yields an empty list, not null and not an exception.
        assertTrue(DataProcessUtil.processVideoDetailLists(null).isEmpty());
    }

    @Test
    public void theDefaultProductIsSelected() {
        List<BuyVipMsg> products = JsonUtil.json2List(
                "[{\"product_no\":\"p1\",\"is_default\":\"0\"},{\"product_no\":\"p2\",\"is_default\":\"1\"}]", BuyVipMsg.class);

        // The return value is ignored, so the list is updated in place; is_default "1" marks the
        // product that becomes selected.
        DataProcessUtil.processBuyVipMsgLists(products);

        assertFalse(products.get(0).isSelced());
        assertTrue(products.get(1).isSelced());
    }
}
