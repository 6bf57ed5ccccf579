package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertTrue;

import com.lanlerex.beyondsports.ui.presenter.HomeFragmentPresenter;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.AppRunner;
import standin.StandInServer;

/** The drawer list screen from its link, first thing after the app starts: the pages of the id, with their title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class DrawersListActivityTest {

    @Test
    public void itsLinkShowsThePagesOfTheIdWithTheirTitle() {
        StandInServer.start();
        // the process is new: home has not fetched the channels yet
        HomeFragmentPresenter.setNeedRefreshNav(true);
        DrawersListActivity screen = (DrawersListActivity) AppRunner.open(
                UriUtil.getIntent("alisportcsport://drawer_list?id=1007")).get();
        List<String> rows = Arrays.asList("新闻", "曼城逆转利物浦 继续领跑积分榜", "射手榜最新排名", "冬窗转会汇总：三大豪门出手",
                "阿森纳主场迎战切尔西");
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(screen).containsAll(rows));

        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(rows));
    }
}
