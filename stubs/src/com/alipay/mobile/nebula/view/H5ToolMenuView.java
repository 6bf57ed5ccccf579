/* Stand-in for the H5 container API: a tool menu made from menu items. */
package com.alipay.mobile.nebula.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface H5ToolMenuView {

    void setList(List<H5NavMenuItem> list);

    View getItemView(int index, ViewGroup parent);
}
