/*
 * Receives full-screen events for one shown AdMob app-open ad and reports them against the owning
 * AppOpenAdManager, using the placement that manager stored at show time. Dismissal sends the ad
 * event again for the manager's ad type, while show success and show failure only write log lines.
 */
package com.fendalia.app.ad.factory.item;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mellenex.support.AdConfig.AdType;
import com.mellenex.support.BaseAdManager;
import com.fendalia.lib.log.Logger;

class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    public AppOpenShowCallback(AppOpenAdManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager adManager = this.owner;
        AdType adType = adManager.adType;
        String str = adManager.placement;
        // notifyAdEvent is static on BaseAdManager, so the manager supplies only its type and
        // placement here.
        BaseAdManager.notifyAdEvent(adType, str);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        String prefix = "ADManager";
        String str = this.owner.formatMessage("Admob_Ad_Open_Show_Fail") + " " + this.owner.placement + adError.getMessage();
        Logger.debugJoined(prefix, str);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String prefix = "ADManager";
        String str = this.owner.formatMessage("Admob_Ad_Open_Show_Suc") + " " + this.owner.placement;
        Logger.debugJoined(prefix, str);
    }
}
