/*
 * Exposes one purchasable plan from a BuyVipMsg to a data-bound list row. It provides the name,
 * product number, selection flag, paid and list price texts, and a discount label. Every getter
 * reads the inherited item and falls back to an empty string, zero or false when the item or its
 * field is absent, so a row can bind before its item is set.
 */
package com.lanlerex.beyondsports.viewmodel;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.viewmodel.ViewModel;

public class ItemViewModelBuyVip extends ViewModel<BuyVipMsg>{

    public ItemViewModelBuyVip(@NonNull Navigator navigator) {
        super(navigator);
    }

    @Bindable
    public String getProductName () {
        if (item == null || StringUtil.isEmpty(item.product_name)) return "";
        return item.product_name;
    }

    public String getProductNo () {
        if (item == null || StringUtil.isEmpty(item.product_no)) return "";
        return item.product_no;
    }

    /**
     * Parses actually_price with 0 passed as the default value, and getPayPrice builds its text
     * from this number.
     */
    public int getAlipayPrice () {
        if (item == null || StringUtil.isEmpty(item.actually_price)) return 0;
        return StringUtil.str2Int(item.actually_price, 0);
    }

    @Bindable
    public boolean isBuyItemSelecd () {
        return item == null ? false : item.isSelced();
    }

    public void setBuyItemSelecd (boolean b) {
        if (item != null) item.setSelced(b);
    }

    @Bindable
    public String getPayPrice () {
        // Integer division drops the remainder, so an actually_price of "1990" is shown as "¥19".
        return "¥" + (getAlipayPrice() / 100);
    }

    @Bindable
    public boolean isShowDicount () {
        // The discount shows only when discount and product_price are both non-empty and
        // product_price parses to a value above zero. A price of "0" hides it even when a discount
        // is present.
        if (item == null) return false;
        if (StringUtil.isEmpty(item.discount) || StringUtil.isEmpty(item.product_price)) return false;
        int price = StringUtil.str2Int(item.product_price, 0);
        return price > 0;
    }

    @Bindable
    public String getProductPrice () {
        if (item == null) return "";
        if (StringUtil.isEmpty(item.product_price)) return "";
        int price = StringUtil.str2Int(item.product_price, 0);
        // The list price uses the same integer division as getPayPrice, so "2999" becomes "¥29".
        return "¥"+ (price / 100);
    }

    @Bindable
    public String getDicount () {
        if (item == null) return null;
        if (StringUtil.isEmpty(item.discount)) return "";
        return item.discount + "折";
    }
}
