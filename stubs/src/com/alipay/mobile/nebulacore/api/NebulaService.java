/*
 * Stand-in for the H5 container API: the container service over Android's WebView. One per application
 * (set through H5GlobalApplication): it holds the providers, the service-level plugins and the sessions,
 * creates pages and starts them in the container activity, H5Activity. Its pages are the app's copy of the
 * container's page class, AlisH5PageImpl.
 */
package com.alipay.mobile.nebulacore.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.context.H5GlobalApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebulacore.core.H5SessionImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.lanlerex.beyondsports.hybrid.h5page.AlisH5PageImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NebulaService implements H5Service {
    private static NebulaService instance;

    private final Application application;
    private final H5ProviderManager providerManager = new H5ProviderManager();
    private final H5PluginManager pluginManager = new H5PluginManager();
    private final List<H5PluginConfig> pluginConfigs = new ArrayList<>();
    private final Map<String, H5SessionImpl> sessions = new HashMap<>();

    private NebulaService(Application application) {
        this.application = application;
    }

    /** The service of the current application, or null before one is set. */
    public static synchronized NebulaService getInstance() {
        Application application = H5GlobalApplication.getApplication();
        if (application == null) {
            return null;
        }
        if (instance == null || instance.application != application) {
            instance = new NebulaService(application);
        }
        return instance;
    }

    /** In an H5Activity the page loads when the activity applies its parameters, elsewhere at once. */
    @Override
    public H5Page createPage(Activity activity, H5Bundle bundle) {
        return new AlisH5PageImpl(activity, bundle.getParams(), null);
    }

    /** The session of this id (null is an id too), begun with its first page. */
    public H5Session getSession(String sessionId) {
        H5SessionImpl session = sessions.get(sessionId);
        if (session == null) {
            session = new H5SessionImpl();
            sessions.put(sessionId, session);
        }
        return session;
    }

    @Override
    public void startPage(H5Context context, H5Bundle bundle) {
        Context from = context != null ? context.getContext() : application;
        Intent intent = new Intent(from, H5Activity.class).putExtras(bundle.getParams());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public H5ProviderManager getProviderManager() {
        return providerManager;
    }

    @Override
    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public void addPluginConfig(H5PluginConfig config) {
        pluginConfigs.add(config);
    }
}
