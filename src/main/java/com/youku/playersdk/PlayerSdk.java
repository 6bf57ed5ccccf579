/*
 * Process-wide entry point reached through getInstance. init registers the application with
 * UTAnalytics. createPlayerController first copies a PlayerParameter into the PlayerSdkConfig
 * singleton and only then builds a PlayerController on the given TextureView, so the controller
 * can read the new settings. initPlayer picks a cache folder and size from external storage and
 * hands them, with the user agent, to the PlayerNetCache singleton for DNS pre-resolution and
 * caching.
 */
package com.youku.playersdk;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.view.TextureView;

import com.ut.mini.IUTApplication;
import com.ut.mini.UTAnalytics;
import com.youku.player.util.Logger;
import com.youku.playersdk.app.IPlayerController;
import com.youku.playersdk.app.PlayerController;
import com.youku.playersdk.util.Profile;
import com.youku.playersdk.videoview.PlayerNetCache;

import java.io.File;

public class PlayerSdk {
    
    private static final String TAG = "PlayerSdk";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PlayerSdk sPlayerSdkInstance;
    
    private PlayerSdk() {        

    }
    
    public static PlayerSdk getInstance(){
        if (sPlayerSdkInstance == null) {
            synchronized (PlayerSdk.class) {
                if (sPlayerSdkInstance == null) {
                    sPlayerSdkInstance = new PlayerSdk();
                }
            }
        }
        return sPlayerSdkInstance;
    }
    
    /**
     * init PlayerSdk
     * @param application
     * @param iutApplication passed to UTAnalytics
     */
    public void init(Application application, IUTApplication iutApplication) {
        UTAnalytics.getInstance().setAppApplicationInstance(application, iutApplication);
    }
    
    /**
     * A null parameter leaves the config as it was; a non-null one overwrites every field, so a
     * null getter result clears the matching config value.
     */
    private void initParameter(PlayerParameter playerParameter) {
        if (playerParameter != null) {
            PlayerSdkConfig.getInstance().setAppVersion(playerParameter.getAppVersion()); 
            PlayerSdkConfig.getInstance().setCookie(playerParameter.getCookie());
            PlayerSdkConfig.getInstance().setUserAgent(playerParameter.getUserAgent());
            PlayerSdkConfig.getInstance().setClientIP(playerParameter.getClientIP());
            PlayerSdkConfig.getInstance().setUserId(playerParameter.getUserId());
            PlayerSdkConfig.getInstance().setUpsCCode(playerParameter.getUpsCcode()); 
            PlayerSdkConfig.getInstance().setMacAddress(playerParameter.getMacAddress()); 
            PlayerSdkConfig.getInstance().setUseMTOP(playerParameter.isUseMTOP()); 
        }  
    }
    
    /**
     * create play
     * @param playerParameter 
     * userAgent, cookie, appVersion, clientIP
     * @param context
     * @param textureView
     * @return IPlayerController
     */
    public IPlayerController createPlayerController(PlayerParameter playerParameter, Context context, TextureView textureView) {
        // The settings are copied before the controller is constructed so that code run while
        // building it sees them.
        PlayerSdk.getInstance().initParameter(playerParameter); 
        return new PlayerController(context, textureView);
    }
    
    /**
     * init player library
     * @param context
     * @param user_agent
     */
    void initPlayer(Context context, String user_agent) {
        Logger.d(TAG, "initPlayer()");
        // videoview play config
        String local_path = "";
        long local_size = 0;
        try {
            // 如果挂载了外部存储
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && context.getExternalCacheDir() != null) {
                local_path = context.getExternalCacheDir().getAbsolutePath();
                Logger.d(TAG, "getExternalCacheDir().getAbsolutePath():" + local_path);
                local_path = local_path + "/youku_video_cache";
                // 2% of the available external storage, in MB
                local_size = (long) (getSdAvailableSize() * 0.02 / 1024 / 1024);
                Logger.d(TAG, "size:" + local_size);
            }
            else {
                Logger.d(TAG, "not mounted");
            }
           
        } catch (Exception e) {
            Logger.d(TAG, "initPlayer().Exception");
            e.printStackTrace();
        }

        Logger.d(TAG, "Youku.User_Agent:" + user_agent);
        // On devices where Profile.isX86CanotPlay is true, no DNS pre-resolution or cache is
        // started.
        if (!Profile.isX86CanotPlay()) {
            //DNS预解析
            PlayerNetCache.getInstance().setUserAgent(user_agent);
            PlayerNetCache.getInstance().dnsPreParse();
            // start the playback cache
            PlayerNetCache.getInstance().start(local_path, local_size);
        }
    }
    
    /**
     * Returns free bytes as available blocks times block size, measured on the external storage
     * root rather than the cache directory.
     */
    private long getSdAvailableSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
}
