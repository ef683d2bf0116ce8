/*
 * Forwards AdMob full-screen events for an AdmobItem's interstitial: dismissal reports the close
 * through BaseAdManager.onAdClosed with the owner's loadCallback and insertScene, while showing
 * only logs.
 */
package com.fendalia.app.ad.factory.item;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.mellenex.support.BaseAdManager;

class FullScreenCallback extends FullScreenContentCallback {
    public final AdmobItem manager;

    public FullScreenCallback(AdmobItem adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdmobItem manager = this.manager;
        // insertScene is read at dismissal time, so its current value is used.
        String insertScene = manager.insertScene;
        BaseAdManager.onAdClosed(manager.loadCallback, insertScene);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        boolean initStarted = AdManager.sdkInitStarted;
        Logger.debugJoined("ADManager", this.manager.logTag("ADMOB_INSERT_SHOW_"));
    }
}
