package com.lanlerex.beyondsports.hybrid.util;

import android.view.View;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebChromeClient;

/**
 * The page's chrome client for full-screen (custom) views such as HTML5 video. By itself it has no
 * place to show them, so it hands a custom view straight back; hosts that have one override it.
 */
public class AlisWebChromeClient implements APWebChromeClient {
    /** The page this client serves. */
    protected H5Page h5Page;

    public AlisWebChromeClient(H5Page h5Page) {
        this.h5Page = h5Page;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }

    @Override
    public void onHideCustomView() {
    }

    /** Lets go of the page when it closes. */
    public void onRelease() {
        h5Page = null;
    }
}
