package com.lanlerex.beyondsports.hybrid.h5page;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Tells the page when one of its images is long-pressed: the document gets the event "longClick" with
 * data {src}, so its script may offer to save the image (alisDownLoadPng). The press goes on to the web view.
 */
public class AlisH5LongClickPlugin extends H5SimplePlugin {

    public AlisH5LongClickPlugin(final AlisH5PageImpl h5Page) {
        final WebView webView = (WebView) h5Page.getContentView();
        if (webView == null) {
            return;
        }
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult hit = webView.getHitTestResult();
            if (hit != null && h5Page.getBridge() != null && (hit.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                JSONObject data = new JSONObject();
                data.put("src", hit.getExtra());
                h5Page.getBridge().sendToWeb("longClick", data, null);
            }
            return false;
        });
    }
}
