/*
 * Checks the home screen's bottom tabs and its back key. After each tab tap and a settle, shown
 * finds the one BaseFragment that is not hidden and asserts its type. For the two web tabs,
 * loadedUrl reads the URL last loaded into that page's WebView and compares it with the server's
 * base plus the h5 page. The first back press shows the exit toast and keeps the activity; the
 * second finishes it.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.ui.fragment.HomeFragment;
import com.lanlerex.beyondsports.ui.fragment.MyFragment;
import com.lanlerex.beyondsports.ui.fragment.WebViewFragment;
import com.lanlerex.framework.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.AppRunner;
import standin.StandInServer;

/** Home, reached from the launcher through the splash: its four tabs, and back twice to leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class HomeActivityTest {

    @Test
    public void eachTabOpensItsPage() {
        HomeActivity home = AppRunner.startHome();
        // The first home page must show the channel tabs, a highlight and the four bottom tab
        // labels together.
        List<String> texts = AppRunner.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("推荐", "视频", "英超", "曼城 2:1 利物浦 全场集锦",
                "首页", "直播", "数据", "我的")));

        home.findViewById(R.id.lin_video).performClick();
        AppRunner.settle(500);
        // The expected URL is built from the server's base address, so the video tab must load
        // live.html from that server.
        assertEquals(StandInServer.start().base + "/h5/live.html", loadedUrl(shown(home, WebViewFragment.class)));
        assertTrue(home.findViewById(R.id.lin_video).isSelected());

        home.findViewById(R.id.lin_data).performClick();
        AppRunner.settle(500);
        assertEquals(StandInServer.start().base + "/h5/data.html", loadedUrl(shown(home, WebViewFragment.class)));

        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        shown(home, MyFragment.class);

        home.findViewById(R.id.lin_home).performClick();
        AppRunner.settle(500);
        shown(home, HomeFragment.class);
        // Selection moves with the page: home is selected again and my is no longer selected.
        assertTrue(home.findViewById(R.id.lin_home).isSelected());
        assertFalse(home.findViewById(R.id.lin_my).isSelected());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        HomeActivity home = AppRunner.startHome();

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.settle(100);
        assertEquals("再按一次退出程序", AppRunner.toast());
        assertFalse(home.isFinishing());

        // The second back press comes without a settle, straight after the first, so it lands
        // within the screen's interval between the two presses and finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** The one tab page that shows, of the given type. */
    private static <F extends Fragment> F shown(HomeActivity home, Class<F> type) {
        // Only BaseFragment pages count, so other fragments the manager holds are skipped. A
        // second visible page fails at once; finding none fails the type check, since null is not
        // an instance of any type.
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                assertTrue("two pages show", shown == null);
                shown = fragment;
            }
        }
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return type.cast(shown);
    }

    private static String loadedUrl(Fragment page) {
        // AppRunner.webView finds the WebView under the page's root view, and its shadow gives the
        // URL last passed to loadUrl.
        return shadowOf(AppRunner.webView(page.getView())).getLastLoadedUrl();
    }
}
