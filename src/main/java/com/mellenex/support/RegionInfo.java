/*
 * Looks up a two-letter country code once, when the class is first loaded, and keeps it in a
 * static constant that every reader shares. It asks the telephony service first and falls back to
 * the default locale.
 */
package com.mellenex.support;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The user's country code (upper case): the SIM's country, else the network's, else the locale's.
 */
public final class RegionInfo {
    /**
     * Set once during class initialization and never refreshed, so a later SIM or network change
     * is not seen.
     */
    public static final String countryCode = readCountryCode();

    private RegionInfo() {
    }

    private static String readCountryCode() {
        String code = null;
        try {
            TelephonyManager m = (TelephonyManager) AppContextHolder.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (m != null) {
                code = m.getSimCountryIso();
                if (TextUtils.isEmpty(code)) {
                    code = m.getNetworkCountryIso();
                }
            }
        } catch (Throwable ignored) {
        }
        // Also reached when the telephony lookup throws before assigning, because the catch leaves
        // code null.
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // Locale.US keeps upper-casing independent of the device locale; for example, "gb" becomes
        // "GB".
        return code == null ? "" : code.toUpperCase(Locale.US);
    }
}
