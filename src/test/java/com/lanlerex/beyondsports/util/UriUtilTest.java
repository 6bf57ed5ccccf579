/*
 * Opens app links through UriUtil under Robolectric and checks which activity each one starts. The
 * first test walks a table of intent and activity class pairs. It then checks that tab_user
 * selects the my tab and that tab_home with an id moves the channel pager. The second test checks
 * that an unknown host or a null link starts nothing, and that FragmentUtil returns null for the
 * names given. The third checks that query parameters keep their encoding through getIntent.
 */
package com.lanlerex.beyondsports.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.ui.activity.BuyVipActivity;
import com.lanlerex.beyondsports.ui.activity.DrawersListActivity;
import com.lanlerex.beyondsports.ui.activity.FeedBackActivity;
import com.lanlerex.beyondsports.ui.activity.FullPlayerActivity;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.activity.MatchDetailActivity;
import com.lanlerex.beyondsports.ui.activity.OrderDetailActivity;
import com.lanlerex.beyondsports.ui.activity.OrderListActivity;
import com.lanlerex.beyondsports.ui.activity.UserInfoActivity;
import com.lanlerex.beyondsports.ui.activity.WebViewActivity;
import com.lanlerex.framework.base.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppRunner;
import standin.StandInServer;

/** The app's links: each opens its screen; one that names no screen opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class UriUtilTest {

    @Test
    public void everyLinkOpensItsScreen() {
        AppRunner.startHome();
        String page = StandInServer.start().base + "/h5/data.html";
        // Each row pairs an intent with the activity class it should open; the func_webview row
        // encodes the page URL twice.
        Object[][] routes = {
                {UriUtil.gotoUserInfo(), UserInfoActivity.class},
                {UriUtil.gotoFeedBack(), FeedBackActivity.class},
                {UriUtil.gotoBuyVip(), BuyVipActivity.class},
                {UriUtil.gotoOrderList(), OrderListActivity.class},
                {UriUtil.gotoOrderDetail(new Order()), OrderDetailActivity.class},
                {UriUtil.getIntent("alisportcsport://drawer_list?id=1007"), DrawersListActivity.class},
                {UriUtil.gotoMatchDetail("1232", "1005", "英超"), MatchDetailActivity.class},
                {UriUtil.gotoFullPLayer("XMTAwMDAwMDAwMA==", "上半场"), FullPlayerActivity.class},
                {UriUtil.gotoWebView(page, true, "数据"), WebViewActivity.class},
                {UriUtil.getIntent(page), WebViewActivity.class},
                {UriUtil.getIntent("alisportcsport://func_webview?url=" + android.net.Uri.encode(android.net.Uri.encode(page))),
                        WebViewActivity.class},
                {UriUtil.getIntent("alisportcsport://tab_match"), HomeActivity.class},
        };
        for (Object[] route : routes) {
            // open starts the intent as a real activity so its class can be compared, and the
            // settle lets it finish setting up before the next row.
            Activity screen = AppRunner.open((Intent) route[0]).get();
            AppRunner.settle(300);
            assertEquals(route[1], screen.getClass());
        }

        HomeActivity home = (HomeActivity) AppRunner.open(UriUtil.getIntent("alisportcsport://tab_user")).get();
        assertTrue(home.findViewById(R.id.lin_my).isSelected());
        // The id 1002 is expected to select pager position 1, and settleUntil waits until the
        // pager gets there.
        HomeActivity channel = (HomeActivity) AppRunner.open(UriUtil.getIntent("alisportcsport://tab_home?id=1002")).get();
        ViewPager channels = channel.findViewById(R.id.viewpager);
        AppRunner.settleUntil(() -> channels.getCurrentItem() == 1);
        assertEquals(1, channels.getCurrentItem());
    }

    @Test
    public void aLinkThatNamesNoScreenOpensNothing() {
        HomeActivity home = AppRunner.startHome();
        // Both links go through Navigator.startActivity and neither starts anything, so
        // getNextStartedActivity stays null.
        Navigator.startActivity(home, UriUtil.getIntent("alisportcsport://nowhere?id=1"));
        Navigator.startActivity(home, UriUtil.getIntent(null));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(FragmentUtil.getFragment("live"));
        // Even a show_drawer_list link whose id holds an encoded % gives no fragment here.
        assertNull(FragmentUtil.getFragment("alisportcsport://show_drawer_list?id=10%25"));
    }

    /** A link's parameters reach its screen as they were sent: an encoded & stays in its value, a bare % breaks nothing. */
    @Test
    public void aLinksParametersKeepTheirEncoding() {
        // The title is encoded once, so its & travels as %26 and getQueryParameter decodes it back
        // into a single value instead of splitting the query there.
        Intent match = UriUtil.getIntent("alisportcsport://match_detail?league_id=1232&nav_id=1005&title=" + android.net.Uri.encode("英超&欧冠"));
        assertEquals("英超&欧冠", match.getData().getQueryParameter("title"));
        // The bare % is not a valid escape, and the data string still comes back unchanged.
        String video = "alisportcsport://video_detail?live_id=2003&title=100%";
        assertEquals(video, UriUtil.getIntent(video).getDataString());
    }
}
