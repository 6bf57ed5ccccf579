/*
 * Builds a plain activity with a SportsTitleTabIndicator 120 pixels tall above a ViewPager of 30
 * empty pages, then drives the indicator directly. setViewPager links the two before any tabs are
 * added. updateTabs draws the shown tab in font_orange and the others in font_black, and
 * updateTabs with a position selects that tab and scrolls the strip toward it after layout. A fake
 * drag on the pager must invalidate the indicator so that its slider is redrawn.
 */
package com.lanlerex.beyondsports.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.AppRunner;

/** The tab strip over a pager of channels: the shown tab is colored and scrolled into view, and a swipe redraws the slider. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class SportsTitleTabIndicatorTest {

    @Test
    public void theShownTabIsColoredAndScrolledToAndASwipeRedrawsTheSlider() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<PageNavInfo> channels = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            channels.add(new PageNavInfo(String.valueOf(i), "频道" + i, ""));
        }
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter: each page is a bare View that is added to the container and serves as
        // its own key, which isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return channels.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        SportsTitleTabIndicator indicator = new SportsTitleTabIndicator(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The fixed height gives the strip a real size, so layout can place the tabs and compute a
        // scroll.
        root.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, 120);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(root);
        indicator.setViewPager(pager);
        int orange = activity.getResources().getColor(R.color.font_orange);
        int black = activity.getResources().getColor(R.color.font_black);

        // With no position given, tab 0 is the shown one.
        indicator.updateTabs(channels);
        assertEquals(orange, tab(indicator, 0).getCurrentTextColor());
        assertEquals(black, tab(indicator, 1).getCurrentTextColor());

        // A far tab shown first is scrolled to once the new tabs are laid out.
        indicator.updateTabs(channels, 25);
        // The settle lets layout run, since the new tabs must be placed before the scroll target
        // can be found.
        AppRunner.settle(1000);
        indicator.computeScroll(); // a frame would; Robolectric's window draws none
        assertEquals(orange, tab(indicator, 25).getCurrentTextColor());
        assertTrue(indicator.getScrollX() > 0);

        // Clearing the flag first means wasInvalidated reports only what the drag caused.
        shadowOf(indicator).clearWasInvalidated();
        pager.beginFakeDrag();
        // fakeDragBy works only after beginFakeDrag, and -200 moves the content toward the next
        // page.
        pager.fakeDragBy(-200);
        assertTrue(shadowOf(indicator).wasInvalidated());
    }

    private static TextView tab(SportsTitleTabIndicator indicator, int index) {
        // The tabs are the children of the indicator's first child, in channel order.
        return (TextView) ((ViewGroup) indicator.getChildAt(0)).getChildAt(index);
    }
}
