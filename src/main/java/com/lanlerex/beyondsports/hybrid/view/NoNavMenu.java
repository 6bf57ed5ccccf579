/*
 * Lets the superclass process each list it receives, then empties the inherited menuList. The
 * count and item-view overrides only delegate.
 */
package com.lanlerex.beyondsports.hybrid.view;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.api.H5NavMenu;
import com.alipay.mobile.nebula.view.H5NavMenuItem;

import java.util.List;

public class NoNavMenu extends H5NavMenu {


    @Override
    public void setList(List<H5NavMenuItem> list) {
        super.setList(list);

        menuList.clear();
    }

    @Override
    public int getListCount() {
        return super.getListCount();
    }

    @Override
    public View getItemView(int i, ViewGroup viewGroup) {
        return super.getItemView(i, viewGroup);
    }
}
