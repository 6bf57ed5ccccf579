/*
 * Stand-in for the H5 container API: the frame a page's web view is put in, with the provider text (who
 * serves the page) behind it, seen when the page is pulled down.
 */
package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.nebula.view.H5WebContentView;

public class H5WebContentImpl extends FrameLayout implements H5WebContentView {
    private final TextView providerText;

    public H5WebContentImpl(Context context) {
        super(context);
        providerText = new TextView(context);
        providerText.setGravity(Gravity.CENTER);
        addView(providerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setProviderText(String text) {
        providerText.setText(text);
    }

    @Override
    public void showProviderVisibility(boolean show) {
        providerText.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
