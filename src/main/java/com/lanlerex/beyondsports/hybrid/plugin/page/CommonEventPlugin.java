/*
 * Intercepts two container events. Before a URL loads, it reloads pages on the app's own server
 * with a login header attached. After a page finishes, it runs InjectUtil's script in that page.
 * interceptEvent dispatches on the action, and shouldInterceptUrl gets its headers from getHeards,
 * which only builds them while a user is logged in. The URL check's boolean becomes the intercept
 * result, while the page-finished branch returns false.
 */
package com.lanlerex.beyondsports.hybrid.plugin.page;

import android.net.Uri;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.lanlerex.beyondsports.hybrid.plugin.service.BSPlugin;
import com.lanlerex.beyondsports.hybrid.util.InjectUtil;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.framework.util.L;
import com.lanlerex.framework.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注入登录 cookie 请求头，页面加载完成后注入 js
 */

public class CommonEventPlugin extends H5SimplePlugin {
    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("h5PageFinished");
        h5EventFilter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();
        // Stays false for page-finished and for any other action, so those events are not claimed
        // here.
        boolean result = false;

        if ("h5PageShouldLoadUrl".equals(action)) {
            H5Log.d(BSPlugin.TAG, "H5_PAGE_SHOULD_LOAD_URL");
            result = shouldInterceptUrl(h5Event);
        } else if ("h5PageFinished".equals(action)) {
            //js加载注入js
            L.d(BSPlugin.TAG, "h5PageFinished");
            Object target = h5Event.getTarget();
            if (target instanceof H5Page) {
                H5Page currentPage = (H5Page) h5Event.getTarget();
                // Runs on every finished load, so a page reloaded with headers gets the injection
                // again once that reload finishes.
                currentPage.loadUrl(InjectUtil.getInject());
            }

        }

        return result;
    }

    /**
     * 添加 header 重新加载页面，只对 app 自己的服务器 (Config) 添加
     * url scheme youku:// 不加载当前页面
     */
    private boolean shouldInterceptUrl(H5Event event) {
        boolean result = true;
        String url = H5Utils.getString(event.getParam(), "url");

        if (!StringUtil.isEmpty(url) && url.startsWith("youku://")) {
            return result;
        }

        if (event.getTarget() instanceof H5Page) {
            H5Page h5Page = (H5Page) event.getTarget();
            if (h5Page == null) {
                return false;
            }

            final APWebView webView = h5Page.getWebView();
            if (webView == null) {
                return false;
            }

            if (StringUtil.isEmpty(url)) {
                return false;
            }

            // Example: logged in, with a URL on the same host as Config.getServer(), the page is
            // reloaded with the header. A different host, or no login, returns false and the page
            // loads the URL normally.
            Map<String, String> heards = getHeards();
            if (heards == null || heards.size() <= 0
                    || !Uri.parse(Config.getServer()).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                return false;
            }
            webView.loadUrl(url, heards);
        } else {
            return false;
        }

        // Returning true after the header load leaves only that load running in place of the
        // page's own.
        return result;
    }

    private Map<String, String> getHeards() {
        Map<String, String> heards = null;
        // Returns null when logged out, which shouldInterceptUrl treats the same as an empty
        // header map.
        if (LoginPresenter.isLogin()) {

            // The value takes the form token=<h5 token>&aliuid=<aliuid> and is sent under
            // X-Lanlerex-Cookie, not a Cookie header.
            StringBuilder cookie = new StringBuilder("token=");
            cookie.append(LoginPresenter.getH5Token());
            cookie.append("&aliuid=");
            cookie.append(LoginPresenter.getAliuid());

            heards = new HashMap<>();
            heards.put("X-Lanlerex-Cookie", cookie.toString());
        }
        return heards;
    }

}
