/*
 * Replaces a failed page load with the bundled 404 HTML. In debug builds, it also toasts the error
 * code and description.
 */
package com.lanlerex.beyondsports.hybrid.view;

import com.alipay.mobile.nebula.appcenter.res.H5ResourceManager;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.beyondsports.util.ToastUtilEx;

public class ErrorPage implements H5ErrorPageView {


    @Override
    public void errorPageCallback(APWebView webView, String failingUrl, int errorCode, String description) {
        String errorPage = H5ResourceManager.getRaw(R.raw.error_page_404);

        if(Config.isDebug()){
            ToastUtilEx.showToast(errorCode+"; "+description);
        }

        // The failing URL serves as both base URL and history URL, so relative links resolve
        // against it and the history entry keeps that address.
        webView.loadDataWithBaseURL(failingUrl, errorPage, "text/html", "utf-8", failingUrl);
    }
}
