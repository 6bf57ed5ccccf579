/* Stand-in for the H5 container API: one item of a menu. */
package com.alipay.mobile.nebula.view;

import android.graphics.drawable.Drawable;

public class H5NavMenuItem {
    public final String name;
    public final String tag;
    public final Drawable icon;
    public final boolean enabled;

    public H5NavMenuItem(String name, String tag, Drawable icon, boolean enabled) {
        this.name = name;
        this.tag = tag;
        this.icon = icon;
        this.enabled = enabled;
    }
}
