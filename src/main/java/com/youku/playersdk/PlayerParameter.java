/*
 * Holds the caller's request settings (cookie, user agent, app version, client IP, user id, ups
 * ccode, MAC address and the MTOP flag) until PlayerSdk.createPlayerController copies each one
 * into the shared PlayerSdkConfig singleton. The values are read only at that copy, so changes
 * made afterwards reach the config only if the object is passed to createPlayerController again.
 */
package com.youku.playersdk;

public class PlayerParameter {
    
    private String mCookie;
    private String mUserAgent;
    private String mAppVersion;
    private String mClientIP; 
    
    private String mUserId;
    private String mUpsCCode;
    private String mMacAddress;
    
    /**
     * Defaults to false, the same as PlayerSdkConfig's default, so leaving it unset keeps MTOP off
     * after the copy.
     */
    private boolean mUseMTOP;
    

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain of setter calls
     * and must be its own statement.
     */
    public void setUserId(String userId){
        this.mUserId = userId;
    }
    
    public PlayerParameter setUserAgent(String userAgent){
        mUserAgent = userAgent;
        return this;
    }
    
    public PlayerParameter setUpsCcode(String upsCcode){
        mUpsCCode = upsCcode;
        return this;
    }
    
    public String getUpsCcode(){
        return mUpsCCode;
    }
    
    public PlayerParameter setCookie(String cookie){
        mCookie = cookie;
        return this;
    }
    
    public PlayerParameter setAppVision(String appVision){
        this.mAppVersion = appVision;
        return this;
    }
    
    /**
     * The value is stored as the client IP and is read back through getClientIP.
     */
    public PlayerParameter setClineIP(String clineIP){
        mClientIP = clineIP;
        return this;
    }
    
    public PlayerParameter setMacAddress(String macAddress){
        this.mMacAddress = macAddress;
        return this;
    }
    
    public PlayerParameter setUseMTOP(boolean useMTOP){
        this.mUseMTOP = useMTOP;
        return this;
    } 
    
    public String getAppVersion(){
        return mAppVersion;
    }
    
    public String getCookie(){
        return mCookie;
    }
    
    public String getUserAgent(){
        return mUserAgent;
    }
    
    public String getClientIP() {
        return mClientIP;
    } 
    
    public String getUserId() {
        return mUserId;
    } 
    
    public String getMacAddress() {
        return mMacAddress;
    }

    public boolean isUseMTOP() {
        return mUseMTOP;
    }
}
