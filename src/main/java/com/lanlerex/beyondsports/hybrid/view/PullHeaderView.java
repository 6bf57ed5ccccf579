/*
 * Web content whose provider line ignores the caller. setProviderText substitutes a fixed Chinese
 * text, and showProviderVisibility always passes false.
 */
package com.lanlerex.beyondsports.hybrid.view;

import android.content.Context;

import com.alipay.mobile.h5container.api.H5WebContentImpl;

public class PullHeaderView extends H5WebContentImpl {

    public PullHeaderView(Context context) {
        super(context);
    }

    @Override
    public void setProviderText(String s) {
        super.setProviderText("网页由www.provider.example提供");
    }

    @Override
    public void showProviderVisibility(boolean b) {
        super.showProviderVisibility(false);
    }
}
