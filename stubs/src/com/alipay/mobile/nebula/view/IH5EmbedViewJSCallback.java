/* Stand-in for the H5 container API: receives the JSON-encoded value of a script run in the page. */
package com.alipay.mobile.nebula.view;

public interface IH5EmbedViewJSCallback {

    void onReceiveValue(String value);
}
