/* Stand-in for the H5 container API: the container's switches, its service and providers, and opening links outside. */
package com.alipay.mobile.nebulacore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.api.NebulaService;

public class Nebula {
    /** Debug plugins and logs. */
    public static boolean DEBUG = false;
    /** Set when the container's own web engine failed to load; pages here always use Android's. */
    public static boolean isDSL = false;

    public static NebulaService getService() {
        return NebulaService.getInstance();
    }

    public static H5ProviderManager getProviderManager() {
        return getService().getProviderManager();
    }

    /** Opens the URL in the device's browser, from the page's activity. */
    public static void openInBrowser(H5Page page, String url, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            page.getContext().getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            H5Log.e("Nebula", "no browser for " + url, e);
        }
    }

    /** Whether the page is kept alive in the background instead of closing: never here. */
    public static boolean needPageKeepAlive(H5Page page, Activity activity) {
        return false;
    }

    public static void doKeepAlive(Activity activity, Bundle params) {
    }

    /** Whether the container opens this URL's scheme in another app instead of loading it: it doesn't here. */
    public static boolean enableOpenScheme(String url) {
        return false;
    }
}
