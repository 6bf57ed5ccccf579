/*
 * Stand-in for the H5 container API: tells its listeners when the device's network changes (Android's
 * connectivity broadcast, heard while there is a listener).
 */
package com.alipay.mobile.nebula.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.context.H5GlobalApplication;

import java.util.ArrayList;
import java.util.List;

public class H5NetworkUtil {
    private static H5NetworkUtil instance;

    private final List<NetworkListener> listeners = new ArrayList<>();
    private Network network;
    private Application receiverApplication;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Network previous = network;
            network = currentNetwork(context);
            if (previous != network) {
                for (NetworkListener listener : new ArrayList<>(listeners)) {
                    listener.onNetworkChanged(previous, network);
                }
            }
        }
    };

    public static synchronized H5NetworkUtil getInstance() {
        if (instance == null) {
            instance = new H5NetworkUtil();
        }
        return instance;
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
        Application application = H5GlobalApplication.getApplication();
        if (receiverApplication == null && application != null) {
            receiverApplication = application;
            network = currentNetwork(application);
            application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiverApplication != null) {
            receiverApplication.unregisterReceiver(receiver);
            receiverApplication = null;
        }
    }

    private static Network currentNetwork(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return Network.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? Network.WIFI : Network.MOBILE;
    }

    public enum Network {
        NONE, WIFI, MOBILE
    }

    public interface NetworkListener {

        void onNetworkChanged(Network previousNetwork, Network currentNetwork);
    }
}
