/*
 * Delivers the outcome of one ad load, either an error or a loaded ad, to the object that started
 * that load. It is a Runnable whose kind picks one of twelve branches: 0-6 handle AdMob
 * interstitial (insert), native, banner and app-open loads, and 7-10 plus default handle MAX
 * interstitial, native, banner and app-open loads. Each branch reads an owner from the listener in
 * target and skips the rest once owner.timedOut is set. Otherwise it cancels the owner's pending
 * timeout, updates the owner's loading flag and cached ad, logs, and reports through the
 * AdLoadCallback. Loaded AdMob ads get a PaidEventListener whose kind (0-3) matches the format,
 * and the app-open branches also write AdManager.launchTime.
 */
package com.fendalia.app.ad.factory.item;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;
import com.mellenex.support.AdWrapper;
import com.mellenex.support.PendingRunnable;
import com.mellenex.support.AdLoadCallback;

/**
 * All four fields are final, so one instance carries exactly one outcome and can be built where
 * the SDK listener fires and run later with no further setup.
 */
public final class AdLoadTask implements Runnable {
    // Selects which load listener and which result (ad or error) this task delivers
    public final int kind;
    /**
     * The listener that received the result; its runtime type must match kind (for example an
     * AdmobItem.BannerLoadCallback for kinds 3 and 4), or the cast in run throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Receives onSuccess, onFailure or AdManager.notifyFailure; only kind 4 checks it for null,
     * while branches that call onSuccess or onFailure directly dereference it.
     */
    public final AdLoadCallback callback;
    /**
     * Either the load error (LoadAdError for AdMob, MaxError for MAX) or the loaded ad object, as
     * kind dictates; for kind 4 it is the AdView itself.
     */
    public final Object result;

    /**
     * Shortcut for a MAX interstitial load failure: kind is fixed to 7, so run takes the branch
     * that destroys the cached MaxInterstitialAd and calls onFailure.
     */
    public AdLoadTask(final MaxAdProvider.InterstitialListener target, final AdLoadCallback callback, final MaxError result) {
        this.kind = 7;
        this.target = target;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Copies the fields into locals before dispatch; each branch then casts target and result
        // to the concrete types its kind implies.
        final int kind = this.kind;
        final AdLoadCallback callback = this.callback;
        final Object result = this.result;
        final Object target = this.target;
        // Any kind outside 0-10, for example 11 or -1, lands in default and is treated as a MAX
        // app-open failure.
        switch (kind) {
            case 0: {
                final AdmobItem.InsertLoadCallback insertLoadCallback = (AdmobItem.InsertLoadCallback) target;
                final LoadAdError error = (LoadAdError) result;
                final AdmobItem owner = insertLoadCallback.owner;
                // AdMob branches (0-6) clear the loading flag before the timedOut check, so it is
                // cleared even after the load has timed out.
                owner.insertLoading = false;
                // Once the load has timed out, the result is dropped: the timeout is not touched
                // and the callback is not called.
                if (!owner.timedOut) {
                    // Cancels the load timeout through ThreadUtils and drops its pendingTask
                    // reference; these same two steps open the non-timed-out path of every branch.
                    final PendingRunnable insertTimeout = owner.insertTimeout;
                    ThreadUtils.cancel(insertTimeout);
                    insertTimeout.pendingTask = null;
                    final boolean initStarted = AdManager.sdkInitStarted;
                    // Logs posId together with the AdMob error code and message before onFailure
                    // is called.
                    Logger.debugJoined("ADManager", owner.logTag("ADMOB_INSERT_LOAD_FAILED") + " " + owner.posId + " ErrorCode=" + error.getCode() + " " + error.getMessage());
                    callback.onFailure();
                }
                return;
            }
            case 1: {
                final AdmobItem.InsertLoadCallback insertLoadCallback = (AdmobItem.InsertLoadCallback) target;
                final InterstitialAd ad = (InterstitialAd) result;
                final AdmobItem owner = insertLoadCallback.owner;
                owner.insertLoading = false;
                if (!owner.timedOut) {
                    final PendingRunnable insertTimeout = owner.insertTimeout;
                    ThreadUtils.cancel(insertTimeout);
                    insertTimeout.pendingTask = null;
                    // Replaces any earlier interstitial wrapper; the new InsertWrapper records the
                    // mediation adapter class name as its scene.
                    owner.insertWrapper = null;
                    owner.insertWrapper = new AdmobItem.InsertWrapper(ad);
                    owner.insertWrapper.scene = ad.getResponseInfo().getMediationAdapterClassName();
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", owner.logTag("ADMOB_INSERT_LOAD_DONE") + " posId=" + owner.posId);
                    // Attaches paid-event kind 0 (interstitial) with the same listener and ad, so
                    // revenue reports reach this owner's reportPaidEvent.
                    ad.setOnPaidEventListener(new PaidEventListener(0, insertLoadCallback, ad));
                    // The wrapper is stored before onSuccess runs, so any code reached from the
                    // callback sees the new ad on owner.insertWrapper.
                    callback.onSuccess();
                }
                return;
            }
            case 2: {
                final AdmobItem.NativeLoadCallback nativeLoadCallback = (AdmobItem.NativeLoadCallback) target;
                final NativeAd ad = (NativeAd) result;
                final AdmobItem owner = nativeLoadCallback.owner;
                owner.nativeLoading = false;
                if (!owner.timedOut) {
                    final PendingRunnable nativeTimeout = owner.nativeTimeout;
                    ThreadUtils.cancel(nativeTimeout);
                    nativeTimeout.pendingTask = null;
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", owner.logTag("ADMOB_NATIVE_DONE") + " posId=" + owner.posId);
                    // The native wrapper is replaced directly; scene is filled only when response
                    // info is present and is otherwise left unset here.
                    owner.nativeWrapper = new AdmobItem.NativeWrapper(ad);
                    if (ad.getResponseInfo() != null) {
                        owner.nativeWrapper.scene = ad.getResponseInfo().getMediationAdapterClassName();
                    }
                    // Paid-event kind 1 routes revenue for the native ad.
                    ad.setOnPaidEventListener(new PaidEventListener(1, nativeLoadCallback, ad));
                    callback.onSuccess();
                }
                return;
            }
            case 3: {
                final AdmobItem.BannerLoadCallback bannerLoadCallback = (AdmobItem.BannerLoadCallback) target;
                final LoadAdError error = (LoadAdError) result;
                final AdmobItem owner = bannerLoadCallback.owner;
                owner.bannerLoading = false;
                if (!owner.timedOut) {
                    final PendingRunnable bannerTimeout = owner.bannerTimeout;
                    ThreadUtils.cancel(bannerTimeout);
                    bannerTimeout.pendingTask = null;
                    // On failure any earlier banner is torn down: its AdView is destroyed, the
                    // wrapper's ad is cleared and owner.bannerWrapper is set to null, so a failed
                    // reload leaves no banner cached on the owner.
                    final AdWrapper bannerWrapper = owner.bannerWrapper;
                    if (bannerWrapper != null) {
                        final Object bannerAd = bannerWrapper.ad;
                        if (bannerAd != null) {
                            ((AdView) bannerAd).destroy();
                            bannerWrapper.ad = null;
                        }
                        owner.bannerWrapper = null;
                    }
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", "ADMOB_BANNER_FAILED +  errorCode\uff1a" + error.getCode());
                    // Banner failures go through AdManager.notifyFailure rather than calling
                    // onFailure directly.
                    AdManager.notifyFailure(callback);
                }
                return;
            }
            case 4: {
                final AdmobItem.BannerLoadCallback bannerLoadCallback = (AdmobItem.BannerLoadCallback) target;
                // For banners the result is the AdView that loaded, and it is wrapped as-is into a
                // BannerWrapper.
                final AdView view = (AdView) result;
                final AdmobItem owner = bannerLoadCallback.owner;
                owner.bannerLoading = false;
                if (!owner.timedOut) {
                    final PendingRunnable bannerTimeout = owner.bannerTimeout;
                    ThreadUtils.cancel(bannerTimeout);
                    bannerTimeout.pendingTask = null;
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", "ADMOB_BANNER_DONE posId=" + owner.posId + owner.adUnit);
                    owner.bannerWrapper = new AdmobItem.BannerWrapper(view);
                    if (view.getResponseInfo() != null) {
                        owner.bannerWrapper.scene = view.getResponseInfo().getMediationAdapterClassName();
                    }
                    // Paid-event kind 2 marks this revenue as banner revenue.
                    view.setOnPaidEventListener(new PaidEventListener(2, bannerLoadCallback, view));
                    // A null callback here just skips the notification; the banner is still cached
                    // and wired for paid events.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
                return;
            }
            case 5: {
                final AppOpenAdManager.AppOpenLoadCallback appOpenLoadCallback = (AppOpenAdManager.AppOpenLoadCallback) target;
                final LoadAdError error = (LoadAdError) result;
                final AppOpenAdManager owner = appOpenLoadCallback.owner;
                owner.loading = false;
                if (!owner.timedOut) {
                    final PendingRunnable loadTimeout = owner.loadTimeout;
                    ThreadUtils.cancel(loadTimeout);
                    loadTimeout.pendingTask = null;
                    // A failed app-open load still leaves a CachedAppOpenAd holding null in
                    // cachedAd, rather than a null field.
                    owner.cachedAd = null;
                    owner.cachedAd = new AppOpenAdManager.CachedAppOpenAd(null);
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", owner.logTag("Admob_Ad_Open_load_failed") + " errMsg=" + error.getMessage());
                    callback.onFailure();
                    // Reset to 0 after onFailure; kind 6 instead stamps it with
                    // System.currentTimeMillis().
                    AdManager.launchTime = 0L;
                }
                return;
            }
            case 6: {
                final AppOpenAdManager.AppOpenLoadCallback appOpenLoadCallback = (AppOpenAdManager.AppOpenLoadCallback) target;
                final AppOpenAd ad = (AppOpenAd) result;
                final AppOpenAdManager owner = appOpenLoadCallback.owner;
                owner.loading = false;
                if (!owner.timedOut) {
                    final PendingRunnable loadTimeout = owner.loadTimeout;
                    ThreadUtils.cancel(loadTimeout);
                    loadTimeout.pendingTask = null;
                    owner.cachedAd = null;
                    owner.cachedAd = new AppOpenAdManager.CachedAppOpenAd(ad);
                    // networkName is taken from the mediation adapter class name and logged
                    // together with posId.
                    owner.cachedAd.networkName = ad.getResponseInfo().getMediationAdapterClassName();
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", owner.logTag("AdMob_Ad_Open_Done"), owner.posId, owner.cachedAd.networkName);
                    ad.setOnPaidEventListener(new PaidEventListener(3, appOpenLoadCallback, ad));
                    // launchTime is stamped just before onSuccess, so the callback already sees
                    // the new value.
                    AdManager.launchTime = System.currentTimeMillis();
                    callback.onSuccess();
                }
                return;
            }
            case 7: {
                final MaxAdProvider.InterstitialListener interstitialListener = (MaxAdProvider.InterstitialListener) target;
                final MaxError error = (MaxError) result;
                final MaxAdProvider owner = interstitialListener.owner;
                // MAX branches (7-10 and default) clear the loading flag only while the load has
                // not timed out, so a timed-out owner keeps its flag.
                if (!owner.timedOut) {
                    final PendingRunnable interstitialTimeoutTask = owner.interstitialTimeoutTask;
                    ThreadUtils.cancel(interstitialTimeoutTask);
                    interstitialTimeoutTask.pendingTask = null;
                    owner.loading = false;
                    // The cached MaxInterstitialAd is destroyed and its field cleared; the
                    // InterstitialCache object itself stays on the owner.
                    final MaxAdProvider.InterstitialCache interstitialCache = owner.interstitialAd;
                    if (interstitialCache != null) {
                        final MaxInterstitialAd interstitialAd = interstitialCache.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.destroy();
                            interstitialCache.interstitialAd = null;
                        }
                    }
                    // Unlike the other branches, onFailure runs before the log line, so the error
                    // is logged only after the callback returns.
                    callback.onFailure();
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", "max_insert_load_failed  ErrorCode = " + error.getCode() + " message: " + error.getMessage(), owner.adUnit, owner.posId);
                }
                return;
            }
            case 8: {
                final MaxAdProvider.MaxNativeListener nativeListener = (MaxAdProvider.MaxNativeListener) target;
                final MaxError error = (MaxError) result;
                final MaxAdProvider owner = nativeListener.owner;
                if (!owner.timedOut) {
                    final PendingRunnable nativeTimeoutTask = owner.nativeTimeoutTask;
                    ThreadUtils.cancel(nativeTimeoutTask);
                    nativeTimeoutTask.pendingTask = null;
                    owner.loading = false;
                    // Only loader.destroy() is called; the NativeCache and its loader field are
                    // left in place.
                    final MaxAdProvider.NativeCache nativeCache = owner.nativeAd;
                    if (nativeCache != null) {
                        final MaxNativeAdLoader loader = nativeCache.loader;
                        if (loader != null) {
                            loader.destroy();
                        }
                    }
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", "max_a_native_loading_failed  ErrorCode = " + error.getCode() + " message: " + error.getMessage(), owner.adUnit, owner.posId);
                    callback.onFailure();
                }
                return;
            }
            case 9: {
                final MaxAdProvider.MaxNativeListener nativeListener = (MaxAdProvider.MaxNativeListener) target;
                final MaxAd ad = (MaxAd) result;
                final MaxAdProvider owner = nativeListener.owner;
                if (!owner.timedOut) {
                    final PendingRunnable nativeTimeoutTask = owner.nativeTimeoutTask;
                    ThreadUtils.cancel(nativeTimeoutTask);
                    nativeTimeoutTask.pendingTask = null;
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", owner.logTag("max_a_native_loading_done"), ad.getNetworkName(), owner.posId);
                    owner.loading = false;
                    // The loaded MaxAd and its load time in milliseconds are stored only if a
                    // NativeCache exists; with none, onSuccess still runs but nothing is cached.
                    final MaxAdProvider.NativeCache nativeCache = owner.nativeAd;
                    if (nativeCache != null) {
                        nativeCache.ad = ad;
                        nativeCache.loadTime = System.currentTimeMillis();
                    }
                    callback.onSuccess();
                }
                return;
            }
            case 10: {
                final MaxAdProvider.BannerListener bannerListener = (MaxAdProvider.BannerListener) target;
                final MaxError error = (MaxError) result;
                final MaxAdProvider owner = bannerListener.owner;
                // MAX banner failure touches no cached banner: it clears loading, logs and reports
                // through AdManager.notifyFailure.
                if (!owner.timedOut) {
                    final PendingRunnable bannerTimeoutTask = owner.bannerTimeoutTask;
                    ThreadUtils.cancel(bannerTimeoutTask);
                    bannerTimeoutTask.pendingTask = null;
                    owner.loading = false;
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", "max_banner_load_failed  ErrorCode = " + error.getCode() + " message:" + error.getMessage(), owner.adUnit, owner.posId);
                    AdManager.notifyFailure(callback);
                }
                return;
            }
            default: {
                // Mirrors kind 5 for MAX app-open: loadedAd becomes a LoadedAppOpenAd holding null
                // and launchTime is reset to 0, but the failure is reported through
                // AdManager.notifyFailure.
                final AppOpenAdLoader.AppOpenListener appOpenListener = (AppOpenAdLoader.AppOpenListener) target;
                final MaxError error = (MaxError) result;
                final AppOpenAdLoader owner = appOpenListener.owner;
                if (!owner.timedOut) {
                    final PendingRunnable timeoutTask = owner.timeoutTask;
                    ThreadUtils.cancel(timeoutTask);
                    timeoutTask.pendingTask = null;
                    owner.isLoading = false;
                    owner.loadedAd = null;
                    owner.loadedAd = new AppOpenAdLoader.LoadedAppOpenAd(null);
                    final boolean initStarted = AdManager.sdkInitStarted;
                    Logger.debugJoined("ADManager", owner.logTag("Max_App_Open_Ad_load_failed") + " errMsg=" + error.getMessage());
                    AdManager.notifyFailure(callback);
                    AdManager.launchTime = 0L;
                }
                return;
            }
        }
    }

    /**
     * General constructor used for any kind; its parameter order (target, result, callback, kind)
     * differs from the field order and from the kind-7 constructor.
     */
    public AdLoadTask(final Object target, final Object result, final AdLoadCallback callback, final int kind) {
        this.kind = kind;
        this.target = target;
        this.result = result;
        this.callback = callback;
    }
}
