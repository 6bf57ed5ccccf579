/*
 * Opens a user's order list through OrderListActivityTest.openOrders, taps the item at adapter
 * position 1, and checks that the detail page shows the title, product, price and the multi-line
 * order block.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lanlerex.beyondsports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.AppRunner;

/** An order tapped in the order list shows its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class OrderDetailActivityTest {

    @Test
    public void tappedOrderShowsItsDetail() {
        Activity orders = OrderListActivityTest.openOrders("13800000003");
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Position 1 is the second order, BS0000000010; its pay and grant times are expected
        // blank.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity screen = AppRunner.open(AppRunner.nextStartedActivity(orders)).get();
        AppRunner.settle(500);
        assertTrue(AppRunner.visibleTexts(screen).containsAll(Arrays.asList("订单详情", "月度会员", "¥\t15",
                "订单号：BS0000000010\n下单时间：2024-06-10 00:00:00\n支付方式：支付宝\n支付完成时间：\n权益发放时间：")));
    }
}
