package com.fendalia.app.ad;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.fendalia.lib.log.Logger;

/**
 * AppLovin counterpart of AdInitListener: marks the MAX SDK ready, loads the open ad when a MAX
 * source heads the open placement, then lets the splash decide on its open ad.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AdManager adManager;

    public AppLovinInitListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdManager.applovinInitialized.set(true);
        Logger.debugJoined("ADManager", "--------Applovin SDK init done-------");
        adManager.showOpenAdIfMatch("1012");
        adManager.showOpenAdIfMatch("1010");
        adManager.showSplashOpenAd();
    }
}
