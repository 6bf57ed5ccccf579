package com.lanlerex.alisportsloginsdk.login;

import android.text.TextUtils;

import com.lanlerex.alisportsloginsdk.AUAConstant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Where the SDK's server is and how its requests are signed. The address is the setting "server" of
 * server.properties on the class path; the app key and secret are those set in AUAConstant.
 */
public class LoginConfig {

    public static String getBaseUrl() {
        Properties properties = new Properties();
        try (InputStream in = LoginConfig.class.getResourceAsStream("/server.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("server.properties", e);
        }
        return properties.getProperty("server") + "/login/";
    }

    public static String getAppKey() {
        return AUAConstant.ALIS_APP_KEY;
    }

    public static String getSecret() {
        return AUAConstant.ALIS_APP_SECRET;
    }

    public static boolean enableQQ() {
        return !TextUtils.isEmpty(AUAConstant.QQ_APP_ID);
    }

    public static boolean enableWeiXin() {
        return !TextUtils.isEmpty(AUAConstant.WEIXIN_APP_ID);
    }

    public static boolean enableWeiBo() {
        return !TextUtils.isEmpty(AUAConstant.WEIBO_APP_ID);
    }

    public static boolean enableTaobao() {
        return !TextUtils.isEmpty(AUAConstant.TB_APP_KEY);
    }
}
