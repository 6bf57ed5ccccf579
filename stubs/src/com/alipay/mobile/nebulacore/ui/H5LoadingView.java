/* Stand-in for the H5 container API: the view an H5Fragment shows while its page loads. */
package com.alipay.mobile.nebulacore.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

public abstract class H5LoadingView extends FrameLayout {

    public H5LoadingView(Context context) {
        super(context);
    }

    public abstract void setLoadingInfo(String name, String backgroundColor, String themeColor);

    public abstract void startLoadingAnimation();

    public abstract void stopLoadingAnimation();

    public abstract void setLoadingBitmap(Bitmap icon);
}
