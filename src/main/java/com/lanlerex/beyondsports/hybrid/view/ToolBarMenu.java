/*
 * A tool menu that appends one fixed "tool" item to each list it is given and keeps that list.
 */
package com.lanlerex.beyondsports.hybrid.view;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.BaseApplication;

import java.util.List;

public class ToolBarMenu implements H5ToolMenuView {
    private BaseApplication application;
    private List<H5NavMenuItem> list;

    public ToolBarMenu(BaseApplication application){
        this.application = application;
    }

    @Override
    public void setList(List<H5NavMenuItem> list) {
        // The caller's list is changed in place, and each call adds another item. An unmodifiable
        // list throws UnsupportedOperationException here.
        H5NavMenuItem h5NavMenuItem = new H5NavMenuItem("tool", "tag", application.getResources().getDrawable(R.drawable.icon_loading), true);
        list.add(h5NavMenuItem);

        this.list = list;
    }

    @Override
    public View getItemView(int i, ViewGroup viewGroup) {
        // Returns the container passed in as the item view, whatever the index.
        return viewGroup;
    }
}
