/*
 * Sets up the Nebula H5 container for the app and offers shortcuts for opening or embedding H5
 * pages. init must run once in the main process before pages are used. It stores the bridge
 * helper, registers every JS API name as a plugin event, appends a custom user agent, cancels
 * pages with SSL errors, and registers ServicePlugin. Further plugins can be added later through
 * registerServicePlugin. The embedding and launching methods fetch the service and pass the work
 * on to H5Helper.
 */
package com.lanlerex.nebula_android.hybrid.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.alipay.mobile.context.H5GlobalApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ReceivedSslErrorHandler;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;
import com.lanlerex.framework.util.L;
import com.lanlerex.nebula_android.hybrid.plugin.ServicePlugin;
import com.lanlerex.nebula_android.hybrid.util.H5Constant;
import com.lanlerex.nebula_android.hybrid.util.JsBridgeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NebulaHelper {

    public static void init(Application application,
            final String customUa, String mainProcessName,AlisServicePluginHelper alisServicePluginHelper) {
        // getProcessName can return null; equals then returns false, and setup is skipped in that
        // case just as it is in any other process.
        if (mainProcessName.equals(getProcessName(application))) {
            // The global application is set before the service lookup.
            H5GlobalApplication.setApplication(application);
            H5Service h5Service =
                    (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                H5Constant.alisServicePluginHelper=alisServicePluginHelper;
                H5PluginConfig config = new H5PluginConfig();
                // All API names go onto one config, each added as an event, and the config is
                // added before the plugin is registered so that the container routes those calls
                // to a plugin.
                ArrayList<String> allApi = JsBridgeUtil.getAllApi();
                for (String api : allApi) {
                    config.setEvents(api);
                }
                h5Service.addPluginConfig(config);
                h5Service.getProviderManager()
                        .setProvider(H5UaProvider.class.getName(), new H5UaProvider() {
                            @Override public String getUa(String sourceUA) {
                                // The custom string is appended after a single space, so a source
                                // UA "A" and customUa "B" give "A B".
                                String uaSource = sourceUA + " " + customUa;
                                L.d("nebula",uaSource);
                                return uaSource;
                            }
                        });
                h5Service.getProviderManager()
                        .setProvider(H5ReceivedSslErrorHandler.class.getName(), new H5ReceivedSslErrorHandler() {
                            @Override public void onReceivedSslError(APWebView webView, APSslErrorHandler handler,
                                                                     SslError error) {
                                // Refuse pages whose certificate failed validation
                                handler.cancel();
                            }
                        });
                // Registered after the config, and only when the service was found.
                h5Service.getPluginManager().register(new ServicePlugin());
            } else {
                L.e("nebula", "init H5Service fail !!!");
            }
        }
    }

    public static void registerServicePlugin(Object object,String className, H5SimplePlugin plugin){
        H5Service h5Service =
                (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        if(h5Service!=null){
            H5PluginConfig config = new H5PluginConfig();
            // The event names come from JsBridgeUtil for the given object and class name; they are
            // added in the same config-then-register order that init uses.
            ArrayList<String> allApi = JsBridgeUtil.getAllApi(object,className);
            for (String api : allApi) {
                config.setEvents(api);
            }
            h5Service.addPluginConfig(config);
            h5Service.getPluginManager().register(plugin);
        }else {
            L.e("nebula", "register H5Service fail !!!");
        }
    }

    public static void registerServicePlugin(Object object,H5SimplePlugin plugin){
        // Passes an empty class name to the three-argument overload.
        registerServicePlugin(object,"",plugin);
    }

    /**
     * Scans the running app processes for the one whose pid matches this process, and returns its
     * name. It returns null if the system gives no list or no entry matches.
     */
    private static String getProcessName(Application application) {
        String processName = null;
        ActivityManager am = (ActivityManager) application.getSystemService(Application.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = i.next();
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
        }
        return processName;
    }

    public static H5Service getH5Service() {
        return H5Helper.getService();
    }

    /**
     * Each embedding overload gets the service again on each call and passes the rest of the work
     * to H5Helper.
     */
    public static void addToView(Activity activity, ViewGroup container, String url) {
        final H5Service h5Service = getH5Service();
        H5Helper.addToView(h5Service, activity, container, url);
    }

    public static void addToView(Activity activity, ViewGroup container, Map<String, String> map) {
        final H5Service h5Service = getH5Service();
        H5Helper.addToView(h5Service, activity, container, map);
    }

    public static void addToSwipeRefreshView(Activity activity, ViewGroup container,
            SwipeRefreshLayout swipeRefreshLayout, Map<String, String> map) {
        final H5Service h5Service = getH5Service();
        H5Helper.addToPullRefreshView(h5Service, activity, container, map, swipeRefreshLayout);
    }

    public static void addToSwipeRefreshView(Activity activity, ViewGroup container,
            SwipeRefreshLayout swipeRefreshLayout, String url) {
        final H5Service h5Service = getH5Service();
        H5Helper.addToPullRefreshView(h5Service, activity, container, url, swipeRefreshLayout);
    }

    public static void startH5Page(String url){
        startH5Page(url,null);
    }

    public static void startH5Page(String url,Map<String, String> map){
        final H5Service h5Service = getH5Service();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Map entries are copied after these two fixed keys, so a map that holds "url" or "so"
        // replaces them.
        bundle.putString("so","NO");
        if(map!=null&&map.size()>0){
            Set<String> keys = map.keySet();
            for(String key : keys){
                bundle.putString(key, map.get(key));
            }
        }
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        // The page is started with null as the first argument and the built bundle as its
        // parameters.
        h5Service.startPage(null, h5Bundle);
    }

}
