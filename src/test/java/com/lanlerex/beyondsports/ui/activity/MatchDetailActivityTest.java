/*
 * Opens match detail by a link for match 1232, nav id 1002 and title 英超, then waits for the
 * league's tabs and the first page's content. It checks that all four tabs exist, that the pager
 * opened at index 1, and that the title and a replay show. Tapping the 新闻 tab must then bring a
 * drawer list into the pager, with its headline.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.AppRunner;
import standin.StandInServer;

/** Match detail from its link: the league's tabs, the nav id's tab open, and each tab's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class MatchDetailActivityTest {

    @Test
    public void itsLinkShowsTheLeaguesTabsWithTheNavIdsTabOpen() {
        StandInServer.start();
        MatchDetailActivity screen = (MatchDetailActivity) AppRunner.open(
                UriUtil.gotoMatchDetail("1232", "1002", "英超")).get();
        // the tabs come with the league's answer
        AppRunner.settleUntil(() -> AppRunner.withText(screen.findViewById(R.id.indicator), "新闻") != null
                && AppRunner.visibleTexts(screen).contains("阿森纳vs热刺 全场回放"));
        View indicator = screen.findViewById(R.id.indicator);

        // Tabs are looked up by text inside the indicator only, so page text with the same words
        // does not count.
        for (String tab : new String[]{"赛程", "视频", "数据", "新闻"}) {
            assertNotNull(tab, AppRunner.withText(indicator, tab));
        }
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Index 1 is the tab chosen by nav id 1002, not the first tab.
        assertEquals(1, pager.getCurrentItem());
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("英超") && texts.contains("阿森纳vs热刺 全场回放"));

        // the 新闻 tab is a show_drawer_list link: the drawer list of its id
        AppRunner.withText(indicator, "新闻").performClick();
        // The search is limited to the pager, so the headline must come from a tab page and not
        // from elsewhere on the screen.
        AppRunner.settleUntil(() -> AppRunner.layout(screen) != null && AppRunner.withText(pager, "射手榜最新排名") != null);
        assertNotNull(AppRunner.withText(pager, "射手榜最新排名"));
    }
}
