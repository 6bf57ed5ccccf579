/*
 * A container title bar with a red content background whose option menu and back button are hidden
 * as soon as it is built.
 */
package com.lanlerex.beyondsports.hybrid.view;

import android.content.Context;
import android.graphics.Color;

import com.alipay.mobile.h5container.api.H5TitleBar;

public class NoMenuTitleBar extends H5TitleBar {

    public NoMenuTitleBar(Context context) {
        super(context);

        contentView.setBackgroundColor(Color.RED);

        showOptionMenu(false);
        showBackButton(false);
    }
}
