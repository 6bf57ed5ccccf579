/*
 * Opens the video channel on home and shares from its cards, reading each platform's answer from
 * the latest toast. Each share goes through openShare, which taps a card's share icon and returns
 * the dialog only if it is a showing ShareDialog. shownList finds the channel list on screen by
 * walking HomeFragment's child fragments and keeping the DrawersListFragment whose user-visible
 * hint is set.
 */
package com.lanlerex.beyondsports.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.fragment.DrawersListFragment;
import com.lanlerex.beyondsports.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.AppRunner;

/** Sharing a video card of the video channel: each platform's answer here, and a card with nothing to share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class ShareDialogTest {

    @Test
    public void eachPlatformAnswersAndACardWithoutLinkHasNothingToShare() {
        HomeActivity home = AppRunner.startHome();
        AppRunner.withText(home.findViewById(R.id.indicator), "视频").performClick();
        // Each step is null-checked so the condition stays false, rather than throwing, while the
        // channel is still loading and binding its first card.
        AppRunner.settleUntil(() -> shownList(home) != null && shownList(home).findViewHolderForAdapterPosition(0) != null
                && shownList(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_drawers_share) != null);
        RecyclerView list = shownList(home);

        // The two arrays run in parallel; for example, i = 2 taps Weibo and expects 分享失败. Every
        // round opens a fresh dialog, because each platform answer closes the one before, as
        // asserted.
        int[] platforms = {R.id.lin_weixin_circle, R.id.lin_weixin, R.id.lin_weibo, R.id.lin_qq, R.id.lin_qq_qzone};
        String[] answers = {"未安装微信", "未安装微信", "分享失败", "未安装QQ", "未安装QQ"};
        for (int i = 0; i < platforms.length; i++) {
            Dialog dialog = openShare(list, 0);
            dialog.findViewById(platforms[i]).performClick();
            AppRunner.settle(100);
            assertEquals(answers[i], AppRunner.toast());
            assertFalse(dialog.isShowing());
        }

        // Scrolling first makes the card at position 4 get a view holder. This card has no link,
        // so tapping a platform leaves the dialog open, and only cancel closes it.
        list.scrollToPosition(4);
        AppRunner.settle(500);
        Dialog dialog = openShare(list, 4);
        dialog.findViewById(R.id.lin_weibo).performClick();
        AppRunner.settle(100);
        assertEquals("无分享内容", AppRunner.toast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    private static Dialog openShare(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_drawers_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails right away if the tap opened no dialog, or a dialog other than ShareDialog.
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        return dialog;
    }

    /** The list of the channel that shows, or null while there is none. */
    private static RecyclerView shownList(HomeActivity home) {
        // Channel pages are children of HomeFragment, not of the activity, so the search goes two
        // fragment managers deep.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof DrawersListFragment && page.getUserVisibleHint()) {
                        return page.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        return null;
    }
}
