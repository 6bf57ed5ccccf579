/*
 * Drives the home screen through Robolectric to a channel whose fragment is a TabListFragment,
 * then checks its tab indicator and the pages behind two tabs. It clicks the channel, waits with
 * settleUntil for the 1005 page to have rows, and checks their view types in order. It then clicks
 * a second tab and waits for that page's no-data text. The page helper finds a tab's page by
 * matching presenter page ids among the tab list's child fragments.
 */
package com.lanlerex.beyondsports.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lanlerex.beyondsports.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.AppRunner;

/** The 英超 channel's tab list (a show_tab_list link): its tabs, each tab's page, and the empty one's no-data view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class TabListFragmentTest {

    @Test
    public void aChannelOfTabsShowsEachTabsPage() {
        HomeActivity home = AppRunner.startHome();
        HomeFragment homeFragment = HomeFragmentTest.homeFragment(home);
        AppRunner.withText(homeFragment.indicator, "英超").performClick();
        // The presenter's fragment at index 3 is cast to TabListFragment, so a different fragment
        // type at that position throws ClassCastException here.
        TabListFragment tabs = (TabListFragment) homeFragment.presenter.getFragments().get(3);
        // Both conditions are needed because the page fragment can exist before its rows arrive,
        // and an empty viewTypes list would fail the assertion below.
        AppRunner.settleUntil(() -> page(tabs, "1005") != null && !HomeFragmentTest.viewTypes(page(tabs, "1005")).isEmpty());

        assertEquals(View.VISIBLE, tabs.indicator.getVisibility());
        assertNotNull(AppRunner.withText(tabs.indicator, "赛程"));
        assertEquals(Arrays.asList(403, 401, 402, 4), HomeFragmentTest.viewTypes(page(tabs, "1005")));

        AppRunner.withText(tabs.indicator, "预告").performClick();
        AppRunner.settleUntil(() -> page(tabs, "1006") != null && AppRunner.withText(page(tabs, "1006").getView(), "暂无数据") != null);
        // The second tab corresponds to pager position 1.
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertNotNull(AppRunner.withText(page(tabs, "1006").getView(), "暂无数据"));
    }

    /** The tab's page of the id, or null while there is none. */
    private static DrawersListFragment page(TabListFragment tabs, String pageId) {
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            // Every child fragment is cast without a check, so a child of another type throws here
            // instead of being skipped.
            if (pageId.equals(((DrawersListFragment) fragment).presenter.getPageId())) {
                return (DrawersListFragment) fragment;
            }
        }
        return null;
    }
}
