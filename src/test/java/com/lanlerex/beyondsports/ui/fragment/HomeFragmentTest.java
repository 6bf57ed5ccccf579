/*
 * Checks the home tab's channels and the first channel's drawer list under Robolectric. The
 * channels fetched at start must be stored in JsonCache in order and shown as titles in the
 * indicator. The first channel is then checked page by page through the adapter's view types, and
 * refreshing must bring it back to one page with load-more enabled again. The helpers
 * homeFragment, loadSecondPage and viewTypes are package-level, and DrawersListFragmentTest uses
 * them too.
 */
package com.lanlerex.beyondsports.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.util.JsonCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.AppRunner;

/** Home's channels, from the launcher: fetched, stored and shown; a channel's drawer cards, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class HomeFragmentTest {

    @Test
    public void channelsAreStoredAndShownAndTheirPagesLoadToTheEnd() {
        HomeActivity home = AppRunner.startHome();
        List<String> ids = new ArrayList<>();
        // The stored channel list is read back from JsonCache, not from the screen, so this checks
        // what was saved.
        for (PageNavInfo info : JsonCache.getPageNavInfo()) {
            ids.add(info.getId());
        }
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004"), ids);
        HomeFragment homeFragment = homeFragment(home);
        for (String title : new String[]{"推荐", "视频", "数据", "英超"}) {
            assertNotNull(title, AppRunner.withText(homeFragment.indicator, title));
        }

        DrawersListFragment page = (DrawersListFragment) homeFragment.presenter.getFragments().get(0);
        // A first page holds 7 rows; the second page appends 4 more, making 11. After that
        // load-more is switched off because there are no more pages.
        assertEquals(Arrays.asList(1, 2, 3, 4, 101, 102, 102), viewTypes(page));
        loadSecondPage(page);
        assertEquals(Arrays.asList(1, 2, 3, 4, 101, 102, 102, 201, 203, 202, 4), viewTypes(page));
        assertFalse("no more", page.refreshLayout.isEnableLoadMore());
        Set<String> texts = rowTexts(home, page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("开通会员 看全部赛事", "热刺", "曼城vs利物浦 上半场",
                "精彩视频", "五分钟看完曼城逆转", "2024年06月10日", "阿森纳主场迎战切尔西", "纽卡斯尔")));
        // The check is on whole texts: no view may show exactly ":", the separator a score would
        // use.
        assertFalse("a match with no score yet shows VS", texts.contains(":"));

        // autoRefresh is retried until it starts; once done the list holds only the first page's 7
        // rows, and load-more is enabled again.
        AppRunner.settleUntil(page.refreshLayout::autoRefresh);
        AppRunner.settleUntil(() -> page.recyclerView.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 101, 102, 102), viewTypes(page));
        assertTrue(page.refreshLayout.isEnableLoadMore());
    }

    static HomeFragment homeFragment(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // Throwing AssertionError turns a missing home tab into a test failure with a message, not
        // a null pointer later.
        throw new AssertionError("no home tab");
    }

    /**
     * Has the first channel's second page loaded: loads more once the list can (its refresh has ended), unless the
     * list has loaded it by itself (scrolled to its end).
     */
    static void loadSecondPage(DrawersListFragment page) {
        // 11 rows means 7 + 4. The || short-circuits, so autoLoadMore is not called once the list
        // has loaded the page by itself; otherwise it is retried until it starts.
        AppRunner.settleUntil(() -> page.recyclerView.getAdapter().getItemCount() == 11 || page.refreshLayout.autoLoadMore());
        AppRunner.settleUntil(() -> page.recyclerView.getAdapter().getItemCount() == 11);
    }

    static List<Integer> viewTypes(DrawersListFragment page) {
        List<Integer> types = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = page.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /** The texts on screen as the list is scrolled to each of its rows. */
    static Set<String> rowTexts(HomeActivity home, DrawersListFragment page) {
        // A LinkedHashSet keeps the first-seen order and drops texts seen again at later scroll
        // positions.
        Set<String> texts = new LinkedHashSet<>();
        for (int i = 0; i < page.recyclerView.getAdapter().getItemCount(); i++) {
            page.recyclerView.scrollToPosition(i);
            texts.addAll(AppRunner.visibleTexts(home));
        }
        return texts;
    }
}
