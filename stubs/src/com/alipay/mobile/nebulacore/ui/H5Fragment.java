/* Stand-in for the H5 container API: a page's fragment in the container activity, with its loading view. */
package com.alipay.mobile.nebulacore.ui;

public interface H5Fragment {

    H5LoadingView getLoadingView();
}
