/*
 * Derives where the user's install came from and decides whether an upload may run.
 * getInstallAttribution reads a cached value from Prefs. When that value is empty or organic, it
 * asks the Adjust SDK, maps a Facebook install referrer to "facebook" or otherwise uses the
 * network name, and writes any change back. checkUploadPolicy tests the user against bits of the
 * ccsb mask in a fixed order, logs the reason and returns false at the first blocked group.
 * isPackageInstalled checks for an app through the package manager.
 */
package com.mellenex.support;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.fendalia.lib.log.Logger;

public class AttributionUtils {
    public static String getInstallAttribution() {
        String attribution = Prefs.getString("key_user_install_attribution", "", "__global_config__");
        if (TextUtils.isEmpty(attribution) || attribution.equalsIgnoreCase("organic")) {
            AdjustAttribution adjustAttribution = Adjust.getAttribution();
            // Before Adjust has any attribution, the cached value is returned as it is, possibly
            // empty.
            if (adjustAttribution == null) {
                return attribution;
            }
            // A Facebook referrer outranks the network name. If both are empty the cached value
            // stays, so a cached "organic" remains organic.
            if (!TextUtils.isEmpty(adjustAttribution.fbInstallReferrer)) {
                attribution = "facebook";
            } else if (!TextUtils.isEmpty(adjustAttribution.network)) {
                attribution = adjustAttribution.network;
            }
            // Prefs is written only when the value actually changed.
            if (!TextUtils.equals(Prefs.getString("key_user_install_attribution", "", "__global_config__"), attribution)) {
                Prefs.putString("key_user_install_attribution", attribution, "__global_config__");
            }
        }
        return attribution;
    }

    public static boolean isPackageInstalled(String str) {
        try {
            // Any failure, such as the package not being found, counts as not installed.
            AppContextHolder.appContext.getPackageManager().getApplicationInfo(str, 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    // Bits of ccsb allow: 0 users with a SIM in CN, 1 users without a SIM, 2 organic users,
    // 3 attributed users, 4 users without attribution.
    public static boolean checkUploadPolicy(int ccsb, String uploadType, String contentMessage) {
        // Example: ccsb 11 (binary 01011) admits SIM-in-CN, no-SIM and attributed users, and
        // blocks organic and unattributed ones. isBuyUser is true for attributed installs, so
        // this checks bit 3.
        if (isBuyUser() && ((ccsb >> 3) & 1) == 0) {
            Logger.debugJoined(uploadType, AnalyticsHelper.join("BUser，云控关闭，不进行：", contentMessage));
            return false;
        }
        // This call can refresh the cache through Adjust, while isBuyUser above reads only the
        // cache, so the two checks can see different values on the same run.
        String attribution = getInstallAttribution();
        Logger.debugJoined("AppUtils", AnalyticsHelper.join("isNewNaturalUser: ", attribution));
        if (attribution.equalsIgnoreCase("organic") && ((ccsb >> 2) & 1) == 0) {
            Logger.debugJoined(uploadType, AnalyticsHelper.join("NUser，云控关闭，不进行：", contentMessage));
            return false;
        }
        boolean isSimCard;
        try {
            TelephonyManager m = (TelephonyManager) AppContextHolder.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            int simState;
            if (m != null) {
                simState = m.getSimState();
            } else {
                // A missing TelephonyManager is treated as SIM_STATE_ABSENT; states 0 (unknown)
                // and 1 (absent) both count as no SIM.
                simState = 1;
            }
            isSimCard = simState != 0 && simState != 1;
        } catch (Exception e) {
            isSimCard = false;
        }
        if (!isSimCard && ((ccsb >> 1) & 1) == 0) {
            Logger.debugJoined(uploadType, AnalyticsHelper.join("没有卡，云控关闭，不进行：", contentMessage));
            return false;
        }
        boolean isSimCard2;
        try {
            TelephonyManager m = (TelephonyManager) AppContextHolder.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            int simState;
            if (m != null) {
                simState = m.getSimState();
            } else {
                simState = 1;
            }
            isSimCard2 = simState != 0 && simState != 1;
        } catch (Exception e) {
            isSimCard2 = false;
        }
        // RegionInfo.countryCode must be non-null here, or equalsIgnoreCase throws.
        if (isSimCard2 && RegionInfo.countryCode.equalsIgnoreCase("CN") && ((ccsb >> 0) & 1) == 0) {
            Logger.debugJoined(uploadType, AnalyticsHelper.join("有卡，CN云控关闭，不进行：", contentMessage));
            return false;
        }
        String u = getInstallAttribution();
        Logger.debugJoined("AppUtils", AnalyticsHelper.join("UnknownSource: ", u));
        // An empty attribution is the unknown-source case that bit 4 admits.
        if (TextUtils.isEmpty(u) && ((ccsb >> 4) & 1) == 0) {
            Logger.debugJoined(uploadType, AnalyticsHelper.join("DUser，云控关闭，不进行：", contentMessage));
            return false;
        }
        return true;
    }

    /**
     * True for any non-empty cached attribution other than organic; it reads only the cache and
     * never queries Adjust.
     */
    public static boolean isBuyUser() {
        String attr = Prefs.getString("key_user_install_attribution", "", "__global_config__");
        Logger.debugJoined("TAG-OutWindowActivity", AnalyticsHelper.join("isBuyUser: ", attr));
        if ((TextUtils.isEmpty(attr)) || (attr.equalsIgnoreCase("organic"))) {
            return false;
        }
        return true;
    }
}
