/* Stand-in for the H5 container API: a title bar the app provides for the container activity. */
package com.alipay.mobile.nebula.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Param;

import java.util.List;

public interface H5TitleView {

    CharSequence getTitle();

    void setTitle(String title);

    void setSubTitle(String subTitle);

    void setImgTitle(Bitmap bitmap);

    void setBackButton(String text);

    void showCloseButton(boolean show);

    View getContentView();

    View getContentBgView();

    TextView getMainTitleView();

    TextView getSubTitleView();

    void showBackButton(boolean show);

    void showOptionMenu(boolean show);

    void setOptionType(H5Param.OptionType type);

    void setOptionType(H5Param.OptionType type, int index, boolean visible);

    void showTitleLoading(boolean show);

    void setBtIcon(Bitmap bitmap);

    void setBtIcon(Bitmap bitmap, int index);

    void setH5Page(H5Page page);

    View getOptionMenu();

    List<View> getOptionMenuList();

    void setOptionMenu(JSONObject menu);

    View getDivider();

    View getHdividerInTitle();

    View getPopAnchor();

    void resetTitleColor(int color);

    void switchToWhiteTheme();

    void switchToBlueTheme();

    void releaseViewList();

    void openTranslucentStatusBarSupport(int backgroundColor);

    void switchToTitleBar();

    View setTitleBarSearch(Bundle bundle);

    void setBackCloseBtnImage(String theme);

    void setTitleTxtColor(int color);

    View getOptionMenuContainer();
}
