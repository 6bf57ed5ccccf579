/* Stand-in for the H5 container API: the frame around a page's web view, with its provider text. */
package com.alipay.mobile.nebula.view;

public interface H5WebContentView {

    void setProviderText(String text);

    void showProviderVisibility(boolean show);
}
