package com.youku.playersdk.videoview;

import android.net.Uri;
import android.net.http.HttpResponseCache;

import com.taobao.orange.OrangeConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The player's network cache: it looks the UPS host up ahead of the first play, and keeps the player's
 * HTTP answers in a disk cache of the given folder and size.
 */
public class PlayerNetCache {

    private static final PlayerNetCache sInstance = new PlayerNetCache();

    public static PlayerNetCache getInstance() {
        return sInstance;
    }

    /**
     * The cache makes no requests of its own, so it needs no user agent.
     */
    public void setUserAgent(String userAgent) {
    }

    public void dnsPreParse() {
        final String domain = OrangeConfig.getInstance().getConfig("player_network_ups", "ups_domain", null);
        if (domain == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress.getByName(Uri.parse(domain).getHost());
                } catch (UnknownHostException e) {
                    // looked up again at the first request
                }
            }
        }, "PlayerNetCache").start();
    }

    /**
     * An empty folder or a size of 0 MB leaves the cache off.
     */
    public void start(String path, long sizeMB) {
        if (path.isEmpty() || sizeMB <= 0) {
            return;
        }
        try {
            HttpResponseCache.install(new File(path), sizeMB * 1024 * 1024);
        } catch (IOException e) {
            // playing goes on without the cache
        }
    }
}
