/* Stand-in for the H5 container API: holds the views a page is shown in. */
package com.alipay.mobile.nebulacore.ui;

import android.view.ViewGroup;

public interface H5ViewHolder {

    ViewGroup getRootView();
}
