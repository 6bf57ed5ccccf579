/* Stand-in for the H5 container API: what a page's statistics say of it. */
package com.alipay.mobile.h5container.api;

public class H5PageData {
    private long start;
    private String createType;
    private String appId;
    private String publicId;
    private String appVersion;
    private String openAppId;
    private String shopId;
    private String customParams;
    private String releaseType;
    private String sessionId;
    private String isTinyApp;
    private int preRender;

    /** The page was created (type "new") at this time, in milliseconds; it is the page's start. */
    public void setCreate(long time, String type) {
        start = time;
        createType = type;
    }

    public long getStart() {
        return start;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOpenAppId(String openAppId) {
        this.openAppId = openAppId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCustomParams(String customParams) {
        this.customParams = customParams;
    }

    public void setReleaseType(String releaseType) {
        this.releaseType = releaseType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** "YES" or "NO". */
    public void setIsTinyApp(String isTinyApp) {
        this.isTinyApp = isTinyApp;
    }

    /** 1 when the page was rendered before it was shown, else 0. */
    public void setPreRender(int preRender) {
        this.preRender = preRender;
    }
}
