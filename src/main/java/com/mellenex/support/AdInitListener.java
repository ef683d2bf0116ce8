/*
 * Handles the ad SDK's initialization result. It marks ads as ready on the shared AdManager flag,
 * tries the open ad for one placement, logs each mediation adapter's state, and finally asks for
 * the splash open ad. The AdManager given at construction is the only state it keeps.
 */
package com.mellenex.support;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {

    public final AdManager adManager;

    public AdInitListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager adManager = this.adManager;


        String TAG = "ADManager";


        // Set before any ad is shown, so code that checks admobInitialized sees the SDK as ready.
        AdManager.admobInitialized.set(true);
        Logger.debugJoined(TAG, "--------ADMOB广告SDK 初始化完成-------");
        // The placement code is passed as-is, and the call runs before the adapter logging loop.
        adManager.showOpenAdIfMatch("1014");
        // Get a map of the status of all the adapters
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Writes one line per adapter with its description and latency; if no adapters are
        // reported, the loop is skipped.
        for (String adapterName : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterName);
            Logger.info(TAG,
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterName, status.getDescription(), status.getLatency()));

        }
        adManager.showSplashOpenAd();
    }
}
