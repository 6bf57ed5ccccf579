/* Stand-in for the H5 container API: a menu of items, each shown as a line of text. */
package com.alipay.mobile.h5container.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebula.view.H5NavMenuView;

import java.util.ArrayList;
import java.util.List;

public class H5NavMenu implements H5NavMenuView {
    protected List<H5NavMenuItem> menuList = new ArrayList<>();

    public void setList(List<H5NavMenuItem> list) {
        menuList.clear();
        menuList.addAll(list);
    }

    public int getListCount() {
        return menuList.size();
    }

    public View getItemView(int index, ViewGroup parent) {
        H5NavMenuItem item = menuList.get(index);
        TextView view = new TextView(parent.getContext());
        view.setText(item.name);
        view.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        return view;
    }
}
