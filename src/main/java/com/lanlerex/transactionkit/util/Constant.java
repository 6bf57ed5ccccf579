/*
 * Holds the payment gateway addresses and the error-code scheme. fromSetting can swap the scheme
 * and host of an address using a server.properties resource on the class path, and ErrorCode joins
 * a module prefix with an error string into one int.
 */
package com.lanlerex.transactionkit.util;

import java.io.InputStream;
import java.util.Properties;

public class Constant {
    public static final String url_daily = "http://10.101.108.143/pay_order/dispatch_start_pay";
    public static String url_alipay;
    public static String url_wechat;
    public static final String url_online = "https://payment.example/pay_order/dispatch_start_pay";

    /**
     * 设置（class path 上的 server.properties，键 server）给出服务地址时，网关地址换用该地址
     */
    public static String fromSetting(String url) {
        Properties setting = new Properties();
        try (InputStream in = Constant.class.getResourceAsStream("/server.properties")) {
            setting.load(in);
        } catch (Exception e) {
            // When the resource is missing, getResourceAsStream returns null and load throws, so
            // the address comes back unchanged, as it does on any read failure.
            return url;
        }
        String server = setting.getProperty("server");
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }

    // 错误码由模块前缀 + 错误码构成
    // 这个将模块错误码和错误码串在一处
    public static class ErrorCode {
        public static final int SUCCESS = 0;              // 表示无错误码
        public static final String PREFIX_PAY = "20";     // 支付模块
        public static final String PREFIX_TRSACTION_CENTER = "10";     // 交易中心模块
        public static final String PREFIX_SERVER = "6";               // 服务端

        public static final String ERR_TIMEOUT = "9997";
        public static final String ERR_UNKNOWN = "9998";
        public static final String ERR_CANCELLED = "9999";

        // ERR_PREFIX_PAY
        public static final String ERR_PAY_FAILED = "1000";      // 支付失败

        // ERR_PREFIX_TRSACTION_CENTER
        public static final String ERR_TRSACTION_CENTER_NOT_SUPPORTED = "1000";        // 不支持交易中心
        public static final String ERR_TRSACTION_CENTER_FAILED = "1001";               // 交易中心调用失败

        /**
         * 合成错误码
         */
        public static int compose(String prefix, String error) {
            // The parts are joined as text before parsing: "20"+"1000" gives 201000, and
            // "6"+"9997" gives 69997.
            return Integer.parseInt(prefix + error);
        }
    }
}
