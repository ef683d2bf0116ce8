package com.mellenex.support;

import java.util.UUID;

/**
 * A random install id ("mid"), created once and kept in the global prefs, sent with feedback so a
 * report can be told apart from others.
 */
public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    public static synchronized String getDeviceMid() {
        String mid = Prefs.getString("key_device_mid", "", "__global_config__");
        if (mid == null || mid.isEmpty()) {
            mid = UUID.randomUUID().toString().replace("-", "");
            Prefs.putString("key_device_mid", mid, "__global_config__");
        }
        return mid;
    }
}
