/*
 * Builds Android intents for in-app navigation by encoding each destination as a URI with the
 * custom scheme, a host naming the screen and query parameters. It also turns arbitrary strings
 * into intents and can open a page in the Nebula H5 container. getIntent routes http URLs and
 * func_webview links through gotoWebView, which stores the target URL percent-encoded in the url
 * parameter. Every other string becomes a plain VIEW intent. The goto builders are stateless,
 * except gotoNebulaWeb, which installs a view provider on the shared H5Service before starting the
 * page.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;
import com.lanlerex.beyondsports.hybrid.view.BSTitleView;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.UrlUtil;
import com.lanlerex.nebula_android.hybrid.helper.NebulaHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * alisportcsport://func_webview?url=xxxxxx&title=xxxxx
 */
public class UriUtil {

    /**
     * Every URI built here uses this scheme, but getIntent never checks it and matches on the
     * authority alone.
     */
    public static final String SCHEME = "alisportcsport";

    /**
     * Host values name the target screen; getIntent treats only HOST_FUNC_WEBVIEW specially.
     */
    public static final String HOST_TAB_HOME = "tab_home";
    public static final String HOST_TAB_MATCH = "tab_match";
    public static final String HOST_TAB_USER = "tab_user";
    public static final String HOST_USER_INFO = "user_info";
    public static final String HOST_ORDER_DETAIL = "order_detail";
    public static final String HOST_FEED_BACK = "feed_back";
    public static final String HOST_BUY_VIP = "buy_vip";
    public static final String HOST_ABOUT_US = "about_us";
    public static final String HOST_CHANE_NICK = "change_nick";
    public static final String HOST_FUNC_WEBVIEW = "func_webview";
    public static final String HOST_SHOW_LIST_TAB = "show_tab_list";
    public static final String HOST_TAB_DATA = "tab_data";
    public static final String HOST_LIST_ORDER = "order_list";
    public static final String HOST_LIST_DRAWER = "drawer_list";
    public static final String HOST_SHOW_LIST_DRAWER = "show_drawer_list";
    public static final String HOST_MATCH_DETAIL = "match_detail";
    public static final String HOST_FULL_PLAYER = "full_player";
    public static final String HOST_VIDEO_DETAIL = "video_detail";


    public static final String ACTION_WEB_VIEW = "com.lanlerex.beyondsports.intent.action.WEBVIEW";

    /**
     * 根据页面地址跳转相对应的页面
     *
     * @param uri
     * @return
     */
    public static Intent getIntent(String uri) {
        // Returns null for empty input or an unusable func_webview link, so callers must check the
        // result before starting it.
        Intent intent = null;
        if (StringUtil.isEmpty(uri)) {
            return null;
        }
        // A bare http page is wrapped into a func_webview intent with the progress bar on and no
        // title.
        if (UrlUtil.isHttpUrl(uri)) {
            /*h5的网页请求*/
            intent = UriUtil.gotoWebView(uri, true, null);
            return intent;
        }
        Uri encoderUri = Uri.parse(uri);
        // Only the authority is compared, so any scheme with host func_webview takes this branch.
        if (HOST_FUNC_WEBVIEW.equals(encoderUri.getAuthority())) {
            String encoderUrl = encoderUri.getQueryParameter("url");
            String title = encoderUri.getQueryParameter("title");
            // A func_webview link without a url parameter cannot open anything, so no intent is
            // made.
            if (StringUtil.isEmpty(encoderUrl)) {
                return null;
            }
            try {
                String url = URLDecoder.decode(encoderUrl, "UTF-8");
                intent = UriUtil.gotoWebView(url, true, title);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // Any other URI, including other custom-scheme hosts, is passed unchanged to
            // ACTION_VIEW for whichever activity matches it.
            intent = new Intent(Intent.ACTION_VIEW, encoderUri);

        }

        return intent;
    }

    /**
     * 跳转到头条
     *
     * @return
     */
    public static Intent gotoHomeTab() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_TAB_HOME).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoChangeNick(String nick) {
        // appendQueryParameter percent-encodes the nick, so spaces or symbols in it survive the
        // round trip.
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_CHANE_NICK)
                .appendQueryParameter("nick", nick).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoAboutUS() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_ABOUT_US).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoFullPLayer(String vid, String title) {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_FULL_PLAYER)
                .appendQueryParameter("vid", vid)
                .appendQueryParameter("title", title).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoUserInfo() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_USER_INFO).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    /**
     * The order travels as an intent extra rather than in the URI, so a receiver must read the
     * "order" extra.
     */
    public static Intent gotoOrderDetail(Order order) {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_ORDER_DETAIL).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, sUri);
        intent.putExtra("order", order);
        return intent;
    }

    public static Intent gotoFeedBack() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_FEED_BACK).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoBuyVip() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_BUY_VIP).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoOrderList() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_LIST_ORDER).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoDrawerList() {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_LIST_DRAWER).build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    /**
     * 赛事详情界面
     *
     * @param leagueId
     * @param navId
     * @return
     */
    public static Intent gotoMatchDetail(String leagueId, String navId, String title) {
        // All three values are percent-encoded into the query as league_id, nav_id and title.
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_MATCH_DETAIL)
                .appendQueryParameter("league_id", leagueId)
                .appendQueryParameter("nav_id", navId)
                .appendQueryParameter("title", title)
                .build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    /**
     * 视频详情界面
     *
     * @param liveId
     * @param title
     * @return
     */
    public static Intent gotoVideoDetail(String liveId, String title) {
        Uri sUri = new Uri.Builder().scheme(SCHEME)
                .authority(HOST_VIDEO_DETAIL)
                .appendQueryParameter("live_id", liveId)
                .appendQueryParameter("title", title)
                .build();
        return new Intent(Intent.ACTION_VIEW, sUri);
    }

    public static Intent gotoSendMail(String mailAddres) {
        // The address is concatenated without encoding, so it must already be a valid mailto
        // target.
        Uri uri = Uri.parse("mailto:" + mailAddres);
        return new Intent(Intent.ACTION_SENDTO, uri);
    }

    public static Intent gotoSystemWeb(String url) {
        Intent intent;
        // Strings rejected by MiscUtils.isUrl yield null instead of an intent.
        if (!MiscUtils.isUrl(url)) {
            return null;
        }
        intent = new Intent();
        // A VIEW action with the raw URL lets the system choose an external app, bypassing the
        // in-app web view.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        return intent;
    }

    /**
     * 跳转到webview
     *
     * @param url
     * @return
     */
    public static Intent gotoWebView(String url, boolean enableProgress, String title) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(HOST_FUNC_WEBVIEW);
        if (!StringUtil.isEmpty(url)) {
            try {
                String encoder = URLEncoder.encode(url, "UTF-8");
                builder.appendQueryParameter("url", encoder);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Empty titles are omitted, so a reader's getQueryParameter("title") returns null rather
        // than an empty string.
        if (!StringUtil.isEmpty(title)) {
            builder.appendQueryParameter("title", title);
        }
        // Written as the text "true" or "false".
        builder.appendQueryParameter("web_enable_progress", String.valueOf(enableProgress));
        return new Intent(Intent.ACTION_VIEW, builder.build());
    }

    /**
     * 使用Nebula容器打开网页
     *
     * @param url
     */
    public static void gotoNebulaWeb(String url, final boolean enableProgress, final String title){
        H5Service h5Service = NebulaHelper.getH5Service();
        // The provider is registered under the H5ViewProvider class name, and each call installs a
        // new one whose title view captures this call's title.
        h5Service.getProviderManager().setProvider(H5ViewProvider.class.getName(), new H5ViewProvider() {
            @Override
            public H5TitleView createTitleView(Context context) {
                BSTitleView titleView =  new BSTitleView(context);
                // Without a title the BSTitleView keeps its own default text.
                if(!StringUtil.isEmpty(title)){
                    titleView.setTitle(title);
                }
                return titleView;
            }

            @Override
            public H5ToolBarView createToolView( Context context) {
                return null;
            }

            @Override
            public H5ToolMenuView createToolMenuView() {
                return null;
            }

            @Override
            public H5NavMenuView createNavMenu() {
                return null;
            }

            @Override
            public H5PullHeaderView createPullHeaderView(Context context, ViewGroup viewGroup) {
                return null;
            }

            @Override
            public H5WebContentView createWebContentView(Context context) {
                return null;
            }
        });


        // The container reads its options from this Bundle: "url" is the page and "sp" carries the
        // progress flag as "YES" or "NO".
        Bundle params = new Bundle();
        params.putString("url", url);
        if(enableProgress){
            params.putString("sp", "YES");
        }else{
            params.putString("sp", "NO");
        }

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        // The provider must be set before this call so that the started page gets the custom title
        // view.
        h5Service.startPage(null, bundle);
    }


}
