/*
 * Process-wide singleton that holds the request settings other player code reads, filled from
 * PlayerParameter by PlayerSdk.initParameter. The fields are plain and unsynchronized, so the last
 * write wins. Some answers are fixed: hardware decoding always reports false, the H265 flag has no
 * setter and stays false, and the H265 switch starts as four zeros. isLogin is derived from the
 * user id and the cookie rather than stored.
 */
package com.youku.playersdk;

import android.text.TextUtils;

public class PlayerSdkConfig {

    private static volatile PlayerSdkConfig sInstance;

    private String mTag = "YoukuPlayerSdk"; 
    
    private String mCookie;
    
    private String mUserAgent;
    
    private String mAppVersion;
    
    private String mUserId;
    
    private String mUpsCCode; 
    
    private String mClientIP; 
    
    private String mMacAddress; 
    
    /**
     * Has no setter here, so it stays at its default of false.
     */
    private boolean mUseH265 ;  
    /**
     * getH265Switch returns this same array, so any element a caller writes changes the shared
     * config for every reader.
     */
    private int[] mH265Switch = new int[]{0, 0, 0, 0};
    
    private boolean mUseMTOP = false;
    

    private PlayerSdkConfig(){ 
        
    }
    public static PlayerSdkConfig getInstance(){
        if (sInstance == null) {
            synchronized (PlayerSdkConfig.class) {
                if (sInstance == null) {
                    sInstance = new PlayerSdkConfig();
                }
            }
        }
        return sInstance;
    }
    
    public void setUserAgent(String userAgent){
        this.mUserAgent = userAgent;
    }
    
    public void setCookie(String cookie){
        this.mCookie = cookie;
    }
    
    public String getUserAgent(){
        return mUserAgent;
    }
    
    public String getCookie(){
        return mCookie;
    }
    
    public String getAppVersion(){
        return mAppVersion;
    }
    
    public void setAppVersion(String appVersion){
        this.mAppVersion = appVersion;
    }
    
    public void setTag(String tag){
        this.mTag = tag;
    }
    
    public String getTag(){
        return mTag;
    }
    
    public String getUserId() {
        return mUserId;
    }
    
    public void setUserId(String userId){
        this.mUserId = userId;
    }
    
    /**
     * Always false, whatever has been set.
     */
    public boolean isUseHardwareDecode(){
        return false;
    }
    
    public String getUpsCCode() {
        return mUpsCCode;
    }
    
    public void setUpsCCode(String upsCCode){
        this.mUpsCCode = upsCCode;
    }
    
    public void setClientIP(String clientIP){
        mClientIP = clientIP;
    }
    
    public String getClientIP(){
        return mClientIP;
    }
    
    /**
     * Both values must be non-empty; TextUtils.isEmpty treats null and "" alike, so user id "u1"
     * with a null cookie yields false.
     */
    public boolean isLogin(){
        return !TextUtils.isEmpty(mUserId)
                && !TextUtils.isEmpty(mCookie);
    }
    
    public String getMacAddress(){
        return mMacAddress;
    }
    
    public void setMacAddress(String macAddress){
        mMacAddress = macAddress;
    }
    
    public boolean isUseH265() {
    	return mUseH265;
    }
        
    public int[] getH265Switch() {
    	return mH265Switch;
    }
    
    public boolean isUseMTOP() {
        return mUseMTOP;
    }

    public void setUseMTOP(boolean mUseMTOP) {
        this.mUseMTOP = mUseMTOP;
    } 
}
