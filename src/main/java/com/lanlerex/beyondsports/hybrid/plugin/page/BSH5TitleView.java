/*
 * Callbacks that BSH5TitlePlugin and ReceivedTitlePlugin use to update a native title bar: title
 * text, loading state and progress, and button visibility.
 */
package com.lanlerex.beyondsports.hybrid.plugin.page;

import com.alipay.mobile.h5container.api.H5Page;

public interface BSH5TitleView {

    void setTitle(String title);
    void showTitleLoading(boolean bShow);
    void showBackButton(boolean bShow);
    void onH5PageFinished();
    void setToolBarBack();
    void setToolBarClose();
    void showCloseButton(boolean bShow);
    void setTitleLoadingProgress(int progress);
    void setH5Page(H5Page h5Page);
}
