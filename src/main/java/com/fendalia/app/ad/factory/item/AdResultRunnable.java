/*
 * Applies a successful MAX load to its owner, with mVal choosing interstitial (0), banner (1) or
 * app-open (any other value). Each branch drops the result if the owner has already timed out.
 * Otherwise it cancels the owner's pending timeout task and clears its stored callback, then marks
 * loading as finished. It wraps the loaded ad in the owner's cache object, tags it with the
 * network name from the MaxAd, and reports success. Listener and payload are cast per branch, so
 * the case number must match the listener and ad types supplied.
 */
package com.fendalia.app.ad.factory.item;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.PendingRunnable;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

public final class AdResultRunnable implements Runnable {
    public final int mVal;
    public final MaxAdListener listener;
    public final Object payload;
    public final MaxAd ad;
    public final AdLoadCallback callback;

    /**
     * Banner-only constructor that fixes the case to 1 and stores the MaxAdView as payload.
     */
    public AdResultRunnable(MaxAdProvider.BannerListener listener, MaxAd ad, MaxAdView bannerView, AdLoadCallback callback) {
        this.mVal = 1;
        this.listener = listener;
        this.payload = bannerView;
        this.ad = ad;
        this.callback = callback;
    }

    /**
     * mCase 0 needs an interstitial listener and a MaxInterstitialAd; a value other than 0 or 1
     * needs an app-open listener and a MaxAppOpenAd.
     */
    public AdResultRunnable(MaxAdListener listener, Object payload, MaxAd ad, AdLoadCallback callback, int mCase) {
        this.mVal = mCase;
        this.listener = listener;
        this.payload = payload;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mVal) {
            case 0:
                MaxAdProvider.InterstitialListener listener = (MaxAdProvider.InterstitialListener) this.listener;
                MaxInterstitialAd interstitialAd = (MaxInterstitialAd) payload;
                MaxAdProvider provider = listener.owner;
                // A timed-out provider drops the late result, leaving loading, the cache and the
                // callback untouched.
                if (provider.timedOut) {
                    return;
                }

                // Cancelling the timeout and clearing its pendingTask means the queued timeout no
                // longer runs and no longer holds the caller's callback once the load has
                // succeeded.
                PendingRunnable r = provider.interstitialTimeoutTask;
                ThreadUtils.cancel(r);
                r.pendingTask = null;

                String prefix = "ADManager";
                Logger.debugJoined(prefix, "max_insert_loading_done", provider.displayName, provider.adUnitId);
                provider.loading = false;
                provider.interstitialAd = new MaxAdProvider.InterstitialCache(interstitialAd);
                // The placement field receives the name of the network that served the ad, read
                // from the MaxAd rather than from the interstitial object.
                provider.interstitialAd.placement = ad.getNetworkName();
                AdLoadCallback callback = this.callback;
                callback.onSuccess();
                return;
            case 1:
                MaxAdProvider.BannerListener bannerListener = (MaxAdProvider.BannerListener) this.listener;
                MaxAdView bannerView = (MaxAdView) payload;
                MaxAdProvider bannerProvider = bannerListener.owner;
                if (bannerProvider.timedOut) {
                    return;
                }

                PendingRunnable bannerTimeout = bannerProvider.bannerTimeoutTask;
                ThreadUtils.cancel(bannerTimeout);
                bannerTimeout.pendingTask = null;

                String bannerPrefix = "ADManager";
                Logger.debugJoined(bannerPrefix, "max_banner_load_done 加载完成", ad.getNetworkName(), bannerProvider.displayName, bannerProvider.adUnitId);
                bannerProvider.loading = false;
                bannerProvider.bannerAd = new MaxAdProvider.BannerCache(bannerView, ad);
                bannerProvider.bannerAd.placement = ad.getNetworkName();
                AdLoadCallback bannerCallback = this.callback;
                // The banner and app-open branches allow a null callback and report success only
                // when one was given.
                if (bannerCallback != null) {
                    bannerCallback.onSuccess();
                }
                return;
            default:
                AppOpenAdLoader.AppOpenListener appOpenListener = (AppOpenAdLoader.AppOpenListener) this.listener;
                MaxAppOpenAd appOpenAd = (MaxAppOpenAd) payload;
                AppOpenAdLoader appOpenLoader = appOpenListener.owner;
                if (appOpenLoader.timedOut) {
                    return;
                }

                PendingRunnable appOpenTimeout = appOpenLoader.timeoutTask;
                ThreadUtils.cancel(appOpenTimeout);
                appOpenTimeout.pendingTask = null;

                // State is updated before logging here because the log line reads adPosition from
                // the new cache entry.
                appOpenLoader.isLoading = false;
                appOpenLoader.loadedAd = new AppOpenAdLoader.LoadedAppOpenAd(appOpenAd);
                appOpenLoader.loadedAd.adPosition = ad.getNetworkName();

                String appOpenPrefix = "ADManager";
                Logger.debugJoined(appOpenPrefix, appOpenLoader.formatMessage("Max_App_Open_Ad_Done"), appOpenLoader.adUnitId, appOpenLoader.loadedAd.adPosition);
                AdLoadCallback appOpenCallback = this.callback;
                if (appOpenCallback != null) {
                    appOpenCallback.onSuccess();
                }

                // launchTime records when the app-open ad became available; AppOpenAdManager also
                // sets it when a load starts and resets it to 0 on show.
                AdManager.launchTime = System.currentTimeMillis();
        }
    }
}
