package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.CSmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppApi;
import standin.AppRunner;

/** The user's orders from my page, ten a page: pull to refresh starts over, load more appends until the last page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class OrderListActivityTest {

    @Test
    public void ordersPageByTenAndRefreshStartsOver() {
        Activity screen = openOrders("13800000003");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        CSmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppRunner.visibleTexts(screen).contains("订单号：BS0000000011"));

        AppRunner.settleUntil(refresh::autoLoadMore); // once the first page's refresh has ended
        AppRunner.settleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(refresh.isEnableLoadMore());

        AppRunner.settleUntil(refresh::autoRefresh); // once the load more has ended
        AppRunner.settleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        AppRunner.settleUntil(refresh::autoLoadMore); // on again, once the refresh has ended
        AppRunner.settleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** A load more that fails asks for the same page the next time, so its orders still come. */
    @Test
    public void aFailedLoadMoreLoadsThatPageTheNextTime() {
        Activity screen = openOrders("13800000003");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        CSmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        AppApi.down(true);
        try {
            AppRunner.settleUntil(refresh::autoLoadMore);
            AppRunner.settle(1000);
        } finally {
            AppApi.down(false);
        }
        AppRunner.settleUntil(refresh::autoLoadMore);
        AppRunner.settleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noOrdersShowsTheNoDataView() {
        Activity screen = openOrders("13900011002");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("暂无数据"));
    }

    /** My page's order entry: it asks for a login first, then opens the list of the user's orders. */
    static Activity openOrders(String mobile) {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        View orders = home.findViewById(R.id.lin_order);
        orders.performClick();
        AppRunner.logIn(home, mobile);
        orders.performClick();
        Activity screen = AppRunner.open(AppRunner.nextStartedActivity(home)).get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppRunner.settleUntil(() -> list.getAdapter().getItemCount() > 0 || AppRunner.visibleTexts(screen).contains("暂无数据"));
        AppRunner.settle(300);
        return screen;
    }
}
