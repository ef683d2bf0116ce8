package com.mellenex.support;

import android.content.Context;

/**
 * Where statistics would be sent. No server is configured in this app: loadConfig gives an empty
 * config and buildBaseUrl an empty base.
 */
public class ServerConfig {
    public static ServerConfig instance;
    public String config;

    public static String loadConfig(int kind, Context context) {
        return "";
    }

    public static String buildBaseUrl(String config) {
        return config == null ? "" : config;
    }
}
