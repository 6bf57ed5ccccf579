/*
 * Stand-in for the sign-in service's login id box (OpenAccount). The stand-in keeps no history of
 * past ids; the box is a plain input box.
 */
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class InputBoxWithHistory extends InputBoxWithClear {
    public InputBoxWithHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
