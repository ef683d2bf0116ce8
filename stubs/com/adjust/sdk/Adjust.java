// Stand-in for Adjust SDK: keeps the config; no attribution is ever reported (no network), so getAttribution is null.
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }
}
