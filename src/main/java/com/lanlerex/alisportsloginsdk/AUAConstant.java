/*
 * Process-wide mutable settings for the SDK, kept in public static fields that any class can read
 * and the host app can overwrite, either directly or through the static getter and setter pairs.
 * Layout ids let the host swap in its own screens, and the credential strings configure
 * third-party sign-in platforms. One shared listener receives agreement clicks. Nothing here is
 * synchronized or validated, so a value set later simply replaces the earlier one for every
 * reader.
 */
package com.lanlerex.alisportsloginsdk;

public class AUAConstant {
    /**
     * Host-supplied layout resource ids. The bind and change-mobile screens check for 0, the
     * default of an unset static int, and use their built-in layout in that case.
     */
    public static int layout_modifypwd;
    public static int layout_resetpwd;
    public static int layout_bindmobile; // 绑定手机号
    public static int layout_changebindmobile; // 换绑定手机号
    public static int color_sms_input_disable;
    public static int color_sms_input_enable;
    public static String packageName;
    /**
     * A single shared callback with no arguments; assigning a new listener replaces the previous
     * one for all callers.
     */
    public static OnClickAgreementListener onClickAgreementListener;

    /**
     * Platform credentials and keys, read through the getters below; each setter overwrites its
     * field for the whole process.
     */
    public static String WEIXIN_APP_ID = "";
    public static String WEIXIN_APP_SECRET = "";
    public static String WEIBO_APP_ID = "";
    public static String WEIBO_APP_SECRET = "";
    public static String WEIBO_REDIRECT_URL = "";
    public static String QQ_APP_ID = "";
    public static String QQ_APP_SECRET = "";
    public static String TB_APP_KEY = "";
    public static String ALIS_APP_KEY = "";
    public static String ALIS_APP_SECRET = "";
    public static String USER_MANUAL = "http://www.sportsportal.example/user-manual.html";
    /**
     * Nickname length bounds, from MIN_NICK to MAX_NICK; both are mutable like the rest of this
     * class.
     */
    public static int MAX_NICK = 30;
    public static int MIN_NICK = 4;

    public static String getWeixinAppId() {
        return WEIXIN_APP_ID;
    }

    public static void setWeixinAppId(String weixinAppId) {
        WEIXIN_APP_ID = weixinAppId;
    }

    public static String getWeixinAppSecret() {
        return WEIXIN_APP_SECRET;
    }

    public static void setWeixinAppSecret(String weixinAppSecret) {
        WEIXIN_APP_SECRET = weixinAppSecret;
    }

    public static String getWeiboAppId() {
        return WEIBO_APP_ID;
    }

    public static void setWeiboAppId(String weiboAppId) {
        WEIBO_APP_ID = weiboAppId;
    }

    public static String getWeiboAppSecret() {
        return WEIBO_APP_SECRET;
    }

    public static void setWeiboAppSecret(String weiboAppSecret) {
        WEIBO_APP_SECRET = weiboAppSecret;
    }

    public static String getWeiboRedirectUrl() {
        return WEIBO_REDIRECT_URL;
    }

    public static void setWeiboRedirectUrl(String weiboRedirectUrl) {
        WEIBO_REDIRECT_URL = weiboRedirectUrl;
    }

    public static String getQqAppId() {
        return QQ_APP_ID;
    }

    public static void setQqAppId(String qqAppId) {
        QQ_APP_ID = qqAppId;
    }

    public static String getQqAppSecret() {
        return QQ_APP_SECRET;
    }

    public static void setQqAppSecret(String qqAppSecret) {
        QQ_APP_SECRET = qqAppSecret;
    }

    public static String getTbAppKey() {
        return TB_APP_KEY;
    }

    public static void setTbAppKey(String tbAppKey) {
        TB_APP_KEY = tbAppKey;
    }

    public static String getAlisAppKey() {
        return ALIS_APP_KEY;
    }

    public static void setAlisAppKey(String alisAppKey) {
        ALIS_APP_KEY = alisAppKey;
    }

    public static String getAlisAppSecret() {
        return ALIS_APP_SECRET;
    }

    public static void setAlisAppSecret(String alisAppSecret) {
        ALIS_APP_SECRET = alisAppSecret;
    }

    public static String getUserManual() {
        return USER_MANUAL;
    }

    public static void setUserManual(String userManual) {
        USER_MANUAL = userManual;
    }

    public interface OnClickAgreementListener {
        public void onClick();
    }
}
