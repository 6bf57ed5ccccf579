package com.lanlerex.beyondsports.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.AppRunner;

/** A video card in a home channel's list, played in place through VideoUtil's shared player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class DrawerVideoViewTest {
    private static final String V1 = "/media/XMTAwMDAwMDAwMA==/flvhd/0.mp4";

    @Test
    public void playsInPlaceFullScreenAndBackStopsWhenScrolledAwayOrLeftAndAsksForVip() {
        AppRunner.media();
        HomeActivity home = AppRunner.startHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.scrollBy(0, 1500);
        AppRunner.settle(500);
        DrawerVideoView card = card(list, "v1");
        card.findViewById(R.id.iv_player).performClick();
        AppRunner.settleUntil(() -> AppRunner.playing(V1));
        AppRunner.settle(1500); // the player reports that it has started at its first position tick, a second in
        assertTrue(AppRunner.playing(V1));
        assertEquals("曼城vs利物浦 上半场", ((TextView) card.findViewById(R.id.video_title)).getText().toString());

        home.findViewById(R.id.video_icon_full).performClick();
        turn(home);
        AppRunner.settle(500);
        ViewGroup fullView = home.findViewById(R.id.full_video);
        assertEquals(View.VISIBLE, fullView.getVisibility());
        assertTrue(fullView.findViewById(R.id.video_title) != null);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        turn(home);
        AppRunner.settle(500);
        assertEquals(View.GONE, fullView.getVisibility());
        assertTrue(card.findViewById(R.id.video_title) != null);
        assertTrue(AppRunner.playing(V1));

        // Robolectric's window draws no frame, so the test tells the tree observer of the scroll as a frame would
        list.scrollBy(0, -1500);
        ReflectionHelpers.callInstanceMethod(list.getViewTreeObserver(), "dispatchOnScrollChanged");
        AppRunner.settle(500);
        assertFalse(AppRunner.playing(V1));
        assertSame(card.getShowView(), card.getChildAt(0));

        AppRunner.withText(home.findViewById(R.id.indicator), "视频").performClick();
        AppRunner.settleUntil(() -> card(home.getWindow().getDecorView(), "v4") != null);
        RecyclerView videos = (RecyclerView) card(home.getWindow().getDecorView(), "v4").getParent().getParent();
        card(videos, "v4").findViewById(R.id.iv_player).performClick();
        assertEquals(UriUtil.gotoBuyVip().getData(), AppRunner.nextStartedActivity(home).getData());
        card(videos, "v1").findViewById(R.id.iv_player).performClick();
        AppRunner.settleUntil(() -> AppRunner.playing(V1));
        AppRunner.settle(1500); // the player reports that it has started at its first position tick, a second in
        assertTrue(AppRunner.playing(V1));
        AppRunner.withText(home.findViewById(R.id.indicator), "推荐").performClick();
        AppRunner.settle(1000);
        assertFalse(AppRunner.playing(V1));
    }

    /** The card of the video (its id in the app's data) under the view. */
    private static DrawerVideoView card(View view, String id) {
        if (view instanceof DrawerVideoView && id.equals(((DrawerVideoView) view).getVideoDrawer().id)) {
            return (DrawerVideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DrawerVideoView found = card(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device turns as the screen asked; Robolectric's doesn't by itself. */
    private static void turn(Activity activity) {
        RuntimeEnvironment.setQualifiers(activity.getRequestedOrientation()
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
    }
}
