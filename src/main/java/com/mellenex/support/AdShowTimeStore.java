/*
 * Reads a placement's last ad show time from the AdSetting preferences, defaulting to 0.
 */
package com.mellenex.support;

public class AdShowTimeStore {

    public static long getLastAdShowTime(String placeId) {
        return Prefs.getLong(placeId + "_last_ad_show_time", 0L, "AdSetting");
    }

}
