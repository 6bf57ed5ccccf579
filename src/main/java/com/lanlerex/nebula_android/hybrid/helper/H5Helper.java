/*
 * Static helpers that build Nebula H5 pages from a URL or a parameter map and place their content
 * view in a container. The pull-to-refresh variants also wire a SwipeRefreshLayout to the page
 * before it is added, so the gesture and the web view's scrolling don't fight over the same drag.
 */
package com.lanlerex.nebula_android.hybrid.helper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;
import com.lanlerex.nebula_android.hybrid.plugin.PagePullRefreshPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class H5Helper {

    /**
     * The service is found by its interface name, and the result may be null; NebulaHelper.init
     * checks this case, but the callers here do not.
     */
    public static H5Service getService() {
        H5Service h5Service =
                (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        return h5Service;
    }

    public static void addToView(ViewGroup container, H5Page h5Page) {
        // The page's content view fills the container on both axes, with no margins.
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        container.addView(h5Page.getContentView(), lp);
    }

    public static void pullToRefreshHandleConflict(H5Page h5Page,
            final SwipeRefreshLayout swipeWidget) {
        h5Page.getPluginManager().register(new PagePullRefreshPlugin(h5Page, swipeWidget));
        // The swipe gesture is enabled only while the web view sits at the top. At scrollY 0 a
        // downward drag refreshes the page; at scrollY 120 the same drag scrolls the page instead.
        h5Page.getWebView().setOnScrollChangedCallback(new H5ScrollChangedCallback() {
            public void onScroll(int x, int y) {
                swipeWidget.setEnabled(h5Page.getWebView().getScrollY() == 0);
            }
        });
        swipeWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh sends the page's reload event with no extra parameters.
                h5Page.sendEvent("h5PageReload", null);
            }
        });
    }

    /**
     * Wraps a single URL as the "url" entry, then builds the bundle through the map overload.
     */
    public static H5Bundle getBundle(String url){
        HashMap<String, String> map = new HashMap<>();
        map.put("url",url);
        return  getBundle(map);
    }

    public static H5Bundle getBundle(Map<String, String> map){
        Bundle bundle = new Bundle();
        Set<String> keys = map.keySet();
        // Each map entry becomes a string entry in the Bundle, which is then set as the H5Bundle's
        // parameters.
        for(String key : keys){
            bundle.putString(key, map.get(key));
        }
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        return h5Bundle;
    }

    public static void addToView(H5Service h5Service, Activity activity,ViewGroup container,String url){
        H5Page h5Page = h5Service.createPage(activity,getBundle(url));
        addToView(container,h5Page);
    }

    public static void addToView(H5Service h5Service, Activity activity, ViewGroup container, Map<String, String> map){
        H5Page h5Page = h5Service.createPage(activity,getBundle(map));
        addToView(container,h5Page);
    }

    public static void addToPullRefreshView(H5Service h5Service, Activity activity,ViewGroup container,String url, SwipeRefreshLayout swipeRefreshLayout){
        H5Page h5Page = h5Service.createPage(activity,getBundle(url));
        // The refresh wiring is done before the content view goes into the container.
        pullToRefreshHandleConflict(h5Page,swipeRefreshLayout);
        addToView(container,h5Page);
    }

    public static void addToPullRefreshView(H5Service h5Service, Activity activity, ViewGroup container, Map<String, String> map, SwipeRefreshLayout swipeRefreshLayout){
        H5Page h5Page = h5Service.createPage(activity,getBundle(map));
        pullToRefreshHandleConflict(h5Page,swipeRefreshLayout);
        addToView(container,h5Page);
    }



}
