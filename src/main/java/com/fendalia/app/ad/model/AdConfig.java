package com.fendalia.app.ad.model;

import android.text.TextUtils;

import com.fendalia.lib.log.Logger;
import com.mellenex.support.AdInfo;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.InstallTimeHelper;
import com.mellenex.support.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Remote config of one placement ("scene"), read from the "remote_config" JSON by
 * AdManager.getAdConfig. adIds is the waterfall; the open placement picks naturalAdIds or
 * defaultAdIds by attribution. uploadPolicy/openUploadPolicy are the AttributionUtils bit masks
 * (31 = everyone). Intervals are in seconds; newUserAvoidMinutes blocks the placement for that
 * long after install; newUserHours is the period in which AdInfo.newUserAdId is used.
 */
public class AdConfig extends AdItemConfig {
    public static final String SHOW_TIME_FILE = "__ad_show_time_config__";
    public static final String KEY_LAST_INSERT_SHOW = "key_last_insert_show_time";

    public List<AdInfo> adIds;
    public List<AdInfo> naturalAdIds;
    public List<AdInfo> defaultAdIds;
    public int uploadPolicy = 31;
    public int openUploadPolicy = 31;
    public int newUserHours = 0;
    public int newUserAvoidMinutes = 0;
    public int intervalSeconds = 0;

    /**
     * Used when the remote config has no usable entry for the scene: one entry of the MAX source
     * ("1012" for the open placement, "1010" otherwise) with no id, so the adapter's own id table
     * serves.
     */
    public static AdConfig defaultConfig(com.mellenex.support.AdConfig.AdType adType, String scene) {
        AdConfig config = new AdConfig();
        String source = adType == com.mellenex.support.AdConfig.AdType.OPEN_AD ? "1012" : "1010";
        config.adIds = new ArrayList<>();
        config.adIds.add(new AdInfo(source, ""));
        config.naturalAdIds = config.adIds;
        config.defaultAdIds = config.adIds;
        return config;
    }

    /**
     * True while the app is younger than newUserAvoidMinutes.
     */
    public boolean isNewUserAvoided() {
        if (newUserAvoidMinutes <= 0) {
            return false;
        }
        long sinceInstall = System.currentTimeMillis() - InstallTimeHelper.getInstallTime();
        return sinceInstall < TimeUnit.MINUTES.toMillis(newUserAvoidMinutes);
    }

    /**
     * True while the scene's last show is younger than intervalSeconds (the placement must wait).
     */
    public boolean isIntervalExceeded(String scene) {
        if (intervalSeconds <= 0 || TextUtils.isEmpty(scene)) {
            return false;
        }
        long last = getLastShowTime(scene);
        long since = System.currentTimeMillis() - last;
        return last > 0 && since >= 0 && since < TimeUnit.SECONDS.toMillis(intervalSeconds);
    }

    public boolean isInsertIntervalExceeded(String scene) {
        return isIntervalExceeded(scene);
    }

    /**
     * True while the last insert of any scene is younger than the global insert interval: the
     * "buy" interval for attributed users, the "nature" one for the others (both stored from
     * all_config by the support RemoteConfigHelper, defaults 60 s and 600 s).
     */
    public static boolean isInGlobalInsertInterval() {
        long last = Prefs.getLong(KEY_LAST_INSERT_SHOW, 0L, SHOW_TIME_FILE);
        if (last <= 0) {
            return false;
        }
        long interval = AttributionUtils.isBuyUser()
                ? Prefs.getLong("key_global_buy_insert_interval_time", TimeUnit.SECONDS.toMillis(60), "__global_config__")
                : Prefs.getLong("key_global_natural_insert_interval_time", TimeUnit.SECONDS.toMillis(600), "__global_config__");
        long since = System.currentTimeMillis() - last;
        return since >= 0 && since < interval;
    }

    public static long getLastShowTime(String scene) {
        return Prefs.getLong("key_show_time_" + scene, 0L, SHOW_TIME_FILE);
    }

    /**
     * Stamps a show of the scene; an insert also stamps the global insert time.
     */
    public static void recordShow(com.mellenex.support.AdConfig.AdType adType, String scene) {
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(scene)) {
            Prefs.putLong("key_show_time_" + scene, now, SHOW_TIME_FILE);
        }
        if (adType == com.mellenex.support.AdConfig.AdType.INSERT) {
            Prefs.putLong(KEY_LAST_INSERT_SHOW, now, SHOW_TIME_FILE);
        }
        Logger.debugJoined("ADManager", "record show ", adType, " ", scene);
    }
}
