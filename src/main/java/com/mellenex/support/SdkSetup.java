package com.mellenex.support;

import android.content.Context;

/**
 * Start-up of the photo SDK (AppInitializer): its client key and the SDK's context.
 */
public class SdkSetup {
    public static boolean enabled;
    public static Context context;
    public static String key;

    /** The key stored by an earlier init; null on a first start (no key is shipped). */
    public static String loadKey() {
        return key;
    }

    public static void init(Context ctx, String sdkKey) {
        if (!enabled) {
            return;
        }
        context = ctx.getApplicationContext();
        key = sdkKey;
    }
}
