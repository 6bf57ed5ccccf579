/*
 * Stand-in for the remote configuration SDK. It answers the UPS host ("ups_domain") with the server of the
 * app's setting (server.properties on the class path, key "server"), and every other key with its default.
 */
package com.taobao.orange;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public String getConfig(String group, String key, String defaultValue) {
        if ("ups_domain".equals(key)) {
            Properties settings = new Properties();
            try (InputStream in = OrangeConfig.class.getResourceAsStream("/server.properties")) {
                settings.load(in);
            } catch (IOException | NullPointerException e) {
                return defaultValue;
            }
            return settings.getProperty("server", defaultValue);
        }
        return defaultValue;
    }
}
