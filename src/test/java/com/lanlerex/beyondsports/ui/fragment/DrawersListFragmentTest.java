/*
 * Works on the first channel's DrawersListFragment, reached through HomeFragment's presenter. The
 * tests switch the API off and back on, book and unbook match 112 from its row, and hand a push
 * message straight to MatchinfoService. Rows are found by nesting: matchRow scrolls the outer list
 * to a drawer and then that drawer's inner recycler_view to its second row, laying home out after
 * each scroll. Page loading and row types come from HomeFragmentTest's package-level helpers.
 */
package com.lanlerex.beyondsports.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.beyondsports.MatchinfoService;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.util.MatchItemCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.AppApi;
import standin.AppRunner;

/** A channel's drawer list on home: a failed page and its retry, booking a match from its row, and live match updates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class DrawersListFragmentTest {
    /** Where match 112 shows on the first channel's two pages: the second row of drawers 3 and 10. */
    private static final int[] DRAWERS_OF_112 = {3, 10};

    @Test
    public void aFailedPageShowsRetryAndRetryLoadsIt() {
        // The API goes down before home starts so the very first page load fails; the finally
        // block turns it back on even when an assertion fails, so later tests don't start with it
        // down.
        AppApi.down(true);
        try {
            HomeActivity home = AppRunner.startHome();
            AppRunner.settleUntil(() -> AppRunner.withText(firstPage(home).getView(), "网络出错了，点击重试") != null);
            AppRunner.settle(1000); // the pull-down header shows 刷新失败 for half a second and takes no refresh meanwhile
            TextView retry = AppRunner.withText(firstPage(home).getView(), "网络出错了，点击重试");
            assertNotNull(retry);

            // The API is up again before the retry; the click goes to the text's parent view.
            AppApi.down(false);
            ((View) retry.getParent()).performClick();
            AppRunner.settleUntil(() -> !HomeFragmentTest.viewTypes(firstPage(home)).isEmpty());
            // After the retry the list holds the same seven row types as a normal first page.
            assertEquals(Arrays.asList(1, 2, 3, 4, 101, 102, 102), HomeFragmentTest.viewTypes(firstPage(home)));
        } finally {
            AppApi.down(false);
        }
    }

    @Test
    public void bookingLogsInFirstAndChangesEveryRowOfTheMatchOnTheServerToo() {
        HomeActivity home = AppRunner.startHome();
        DrawersListFragment page = firstPage(home);
        HomeFragmentTest.loadSecondPage(page);
        // The second page must be loaded here, because it holds drawer 10 with the match's second
        // row.
        assertEquals("预约", status(home, page, 3));

        matchRow(home, page, 3).findViewById(R.id.alis_status).performClick();
        AppRunner.logIn(home, "13900000209");
        // Tapping 预约 while logged out leads to login first; after logging in, both rows of match
        // 112 have to turn to 已预约.
        AppRunner.settleUntil(() -> "已预约".equals(status(home, page, 3)) && "已预约".equals(status(home, page, 10)));
        for (int drawer : DRAWERS_OF_112) {
            assertEquals("已预约", status(home, page, drawer));
        }
        // settleUntil calls autoRefresh again until it returns true. After the refresh the list is
        // back to its first page of 7 rows, and row 3 still shows 已预约, so the booking came back
        // from the server.
        AppRunner.settleUntil(page.refreshLayout::autoRefresh);
        AppRunner.settleUntil(() -> page.recyclerView.getAdapter().getItemCount() == 7);
        assertEquals("已预约", status(home, page, 3));

        matchRow(home, page, 3).findViewById(R.id.alis_status).performClick();
        AppRunner.settleUntil(() -> "预约".equals(status(home, page, 3)));
        assertEquals("预约", status(home, page, 3));
        // After unbooking, the second page is loaded again so drawer 10's row is read fresh.
        HomeFragmentTest.loadSecondPage(page);
        assertEquals("预约", status(home, page, 10));
    }

    @Test
    public void aMatchUpdateFromThePushChannelChangesTheStoredMatchAndItsRows() {
        HomeActivity home = AppRunner.startHome();
        DrawersListFragment page = firstPage(home);
        HomeFragmentTest.loadSecondPage(page);

        // The message imitates a push: command "data", a service id, and a UTF-8 JSON array with
        // one match, setting live_status 1 and the score 3 to 0.
        Intent update = new Intent(home, MatchinfoService.class).putExtra("command", "data")
                .putExtra("serviceId", "accs-mass-sports").putExtra("data",
                        "[{\"id\":\"112\",\"live_status\":1,\"hometeam_score\":\"3\",\"awayteam_score\":\"0\"}]"
                                .getBytes(StandardCharsets.UTF_8));
        // The service is built with that intent and startCommand is called directly, with flags 0
        // and start id 1.
        Robolectric.buildService(MatchinfoService.class, update).create().startCommand(0, 1);
        AppRunner.settle(100);

        MatchItem stored = MatchItemCache.getInstance().getMatchItemWithId("112");
        assertEquals(1, stored.getLive_status());
        assertEquals("3", stored.getHometeam_score());
        // Every row of the match follows the store: "3" and "0" show as 3:0, and live_status 1
        // shows 直播中.
        for (int drawer : DRAWERS_OF_112) {
            assertEquals("3:0", ((TextView) matchRow(home, page, drawer).findViewById(R.id.alis_score)).getText().toString());
            assertEquals("直播中", status(home, page, drawer));
        }
    }

    static DrawersListFragment firstPage(HomeActivity home) {
        // Index 0 of the presenter's fragments is the first channel.
        return (DrawersListFragment) HomeFragmentTest.homeFragment(home).presenter.getFragments().get(0);
    }

    /** The row of match 112 in the drawer at that position, scrolled into view. */
    private static View matchRow(HomeActivity home, DrawersListFragment page, int drawer) {
        // scrollToPosition only takes effect at the next layout, so home is laid out after each
        // scroll; otherwise the view holder below could be null.
        page.recyclerView.scrollToPosition(drawer);
        AppRunner.layout(home);
        RecyclerView matches = page.recyclerView.findViewHolderForAdapterPosition(drawer).itemView
                .findViewById(R.id.recycler_view);
        matches.scrollToPosition(1);
        AppRunner.layout(home);
        // Row 1 of the inner list is where match 112 sits in both drawers listed in
        // DRAWERS_OF_112.
        return matches.findViewHolderForAdapterPosition(1).itemView;
    }

    private static String status(HomeActivity home, DrawersListFragment page, int drawer) {
        return ((TextView) matchRow(home, page, drawer).findViewById(R.id.alis_status)).getText().toString();
    }
}
