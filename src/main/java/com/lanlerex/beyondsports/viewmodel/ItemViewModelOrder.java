/*
 * Formats one Order for a data-bound order row and for a multi-line detail text. Missing fields
 * become empty strings. The three timestamp getters parse a numeric string and pass it to
 * TimeHelper.convertTimestamp with the yyyy-MM-dd HH:mm:ss pattern. getOrderDetail joins the order
 * number, creation time, payment method, payment time and rights start time into one
 * newline-separated string by calling the other getters, so any change to them also changes the
 * detail text.
 */
package com.lanlerex.beyondsports.viewmodel;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.util.TimeHelper;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.viewmodel.ViewModel;

public class ItemViewModelOrder extends ViewModel<Order>{

    public ItemViewModelOrder(@NonNull Navigator navigator) {
        super(navigator);
    }

    @Bindable
    public String getOrderNo () {
        if (item == null || StringUtil.isEmpty(item.order_no)) return "";
        return item.order_no;
    }

    @Bindable
    public String getShowOrderNo () {
        // The label is added even when the order number is empty, so the row still shows the label
        // on its own.
        return "订单号：" + getOrderNo();
    }

    @Bindable
    public String getOrderName () {
        if (item == null || StringUtil.isEmpty(item.product_name)) return "";
        return item.product_name;
    }

    @Bindable
    public String getOrderIcon(){
        if (item == null || StringUtil.isEmpty(item.product_icon)) return "";
        return item.product_icon;
    }

    @Bindable
    public String getOrderPayPrice () {
        if (item == null || StringUtil.isEmpty(item.actually_price)) return "";
        int price = StringUtil.str2Int(item.actually_price, 0);
        // Integer division drops the remainder, so "2550" becomes ¥, a tab, then 25. The tab
        // separates the sign from the amount.
        return "¥\t"+ (price / 100);
    }

    @Bindable
    public String getOrderCreatTime () {
        if (item == null || StringUtil.isEmpty(item.create_time)) return "";
        // str2Long is given 0L as its default. getOrderPayTime and getOrderStartTime repeat this
        // parsing and pattern for their own fields.
        long date = StringUtil.str2Long(item.create_time, 0L);
        return TimeHelper.convertTimestamp(Long.valueOf(date), "yyyy-MM-dd HH:mm:ss");
    }

    @Bindable
    public String getOrderPayTime () {
        if (item == null || StringUtil.isEmpty(item.pay_time)) return "";
        long date = StringUtil.str2Long(item.pay_time, 0L);
        return TimeHelper.convertTimestamp(Long.valueOf(date), "yyyy-MM-dd HH:mm:ss");
    }

    @Bindable
    public String getOrderStartTime () {
        if (item == null || StringUtil.isEmpty(item.right_start_time)) return "";
        long date = StringUtil.str2Long(item.right_start_time, 0L);
        return TimeHelper.convertTimestamp(Long.valueOf(date), "yyyy-MM-dd HH:mm:ss");
    }

    @Bindable
    public String getOrderPayWay () {
        // Only two gateway codes get display names, "alipay" and "unicom". Any other code yields
        // an empty string.
        if (item == null || StringUtil.isEmpty(item.gateway)) return "";
        if(item.gateway.equals("alipay")){
            return "支付宝";
        }else if(TextUtils.equals("unicom",item.gateway)){
            return "联通支付";
        }
        return "";
    }

    //查看详情
    @Bindable
    public String getOrderDetail () {
        if (item == null) return "";
        // Each line's value comes from its own getter, so an absent field leaves its label with
        // nothing after it instead of dropping the line.
        return getShowOrderNo()
                + "\n下单时间：" + getOrderCreatTime()
                + "\n支付方式：" + getOrderPayWay()
                + "\n支付完成时间：" + getOrderPayTime()
                + "\n权益发放时间：" + getOrderStartTime();
    }
}
