/*
 * Builds and logs analytics events through a lazily created singleton, which initializes Firebase
 * against AppContextHolder.appContext on first use. Each static logging entry point passes type
 * and action through filterEvent and writes a debug line under the TAG-Statists tag. An event with
 * an empty type or action is dropped with an error log. Any other event ends with an error line
 * saying that the type is not uploaded to Firebase. addCommonParams fills a caller's Bundle with
 * device and app fields and does not depend on the logging methods.
 */
package com.mellenex.support;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class AnalyticsManager {
    public final FirebaseAnalytics analytics;

    /**
     * Firebase is initialized first so that the analytics lookup on the next line has a default
     * app to bind to.
     */
    public AnalyticsManager() {
        FirebaseApp.initializeApp(AppContextHolder.appContext);
        this.analytics = FirebaseAnalytics.getInstance(AppContextHolder.appContext);
    }

    /**
     * Adds six fields to the bundle: region, Android release, the Config counter as app version,
     * the device mid, brand and model. Region is the SIM country in upper case, so a SIM value of
     * "us" gives "US". An empty SIM value falls back to the default locale's country. Region stays
     * empty when no telephony service is returned.
     */
    public static void addCommonParams(Bundle bundle) {
        String country;
        Context context = AppContextHolder.appContext;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = "";
            if (telephonyManager != null) {
                String simCountryIso = telephonyManager.getSimCountryIso();
                country = simCountryIso.toUpperCase();
                if (TextUtils.isEmpty(country)) {
                    country = Locale.getDefault().getCountry().toUpperCase();
                }
            }
        } catch (Exception e) {
            // Any failure leaves the region empty instead of aborting the bundle, including a null
            // from getSimCountryIso, which fails at toUpperCase.
            country = "";
            e.printStackTrace();
        }
        bundle.putString("region", country);
        bundle.putString("android_version", Build.VERSION.RELEASE);
        bundle.putInt("app_version", Config.counter);
        bundle.putString("mid", DeviceIdProvider.getDeviceMid());
        bundle.putString("brand", Build.BRAND);
        bundle.putString("model", Build.MODEL);
    }

    /**
     * Logs at error level that events of this type are not uploaded to Firebase. Every logging
     * path that passes the empty check ends with this message, written either here or inline.
     */
    public static void logSkipped(String type) {
        Logger.errorJoined("TAG-Statists", SpanUtils.concatThree("type为 ", type, " firebase 不上传打点"));
    }

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile AnalyticsManager instance;

    /**
     * The second null check inside the class lock stops two racing threads from both constructing
     * the instance and initializing Firebase twice.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public static void filterEvent(String type, String action) {
        if ("app_env".equals(type) && "app_new_install".equals(action)) {
            return;
        }
        if ("app_env".equals(type) && "app_open".equals(action)) {
            return;
        }
        if ("app_env".equals(type) && "update".equals(action)) {
            return;
        }
    }

    /**
     * Makes sure the singleton exists, then delegates with an empty extra.
     */
    public static void logEvent(String type, String action) {
        filterEvent(type, action);
        AnalyticsManager.getInstance().getClass();
        logEventWithExtra(type, action, "");
    }


    public static void logEventWithExtra(String type, String action, String ex1) {
        filterEvent(type, action);
        // The extra is appended only when it is non-empty. For example, type "scan", action "done"
        // and ex1 "" give " type: scan , action: done".
        String sb = " type: " + type + " , action: " + action + (TextUtils.isEmpty(ex1) ? "" : StringFormatter.concat(" , ex1: ", ex1));
        Logger.debugJoined("TAG-Statists", sb);
        // A null or empty type or action stops here with an error log, before the skip message is
        // written.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger.errorJoined("TAG-Statists", "type 或 action 为空，不进行打点");
            return;
        }
        if (!TextUtils.isEmpty(ex1)) {
            AnalyticsManager.getInstance().getClass();
        }
        logSkipped(type);
    }

    public static void logEventWithParams(String type, String action, String... params) {
        filterEvent(type, action);
        // Only non-empty params are kept. Params ("a", "", null, "b") become [a, b] and take the
        // several-values branch.
        ArrayList<String> paramsList = new ArrayList<>();
        for (String param : params) {
            if (!TextUtils.isEmpty(param)) {
                paramsList.add(param);
            }
        }

        Logger.debugJoined("TAG-Statists", SpanUtils.builderOfFive(" type: ", type, " , action: ", action, " ex: ").append(paramsList.toString()).toString());
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger.errorJoined("TAG-Statists", "type 或 action 为空，不进行打点");
            return;
        }
        // The branches split on how many params survive filtering: none, one or several. Each
        // branch ends by logging the not-uploaded message for the type.
        if (paramsList.isEmpty()) {
            AnalyticsManager.getInstance().getClass();
            String concatThree = SpanUtils.concatThree("type为 ", type, " firebase 不上传打点");
            Logger.errorJoined("TAG-Statists", concatThree);
        } else if (paramsList.size() == 1) {
            AnalyticsManager operation = AnalyticsManager.getInstance();
            String param = paramsList.get(0);
            operation.getClass();
            logSkipped(type);
        } else {
            String[] exs = new String[paramsList.size()];
            exs = paramsList.toArray(exs);
            AnalyticsManager.getInstance().getClass();
            String concatThree = SpanUtils.concatThree("type为 ", type, " firebase 不上传打点");
            Logger.errorJoined("TAG-Statists", concatThree);

        }
    }

}
