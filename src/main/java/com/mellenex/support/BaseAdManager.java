package com.mellenex.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.google.android.gms.ads.AdValue;

/**
 * One ad unit of one source (AdmobItem, MaxAdProvider, AppOpenAdLoader, AppOpenAdManager). The
 * adapters (AdManagerBase subclasses) create one per unit id and call the generic entry points
 * (loadAd, showAd, isReady, isAdLoaded, show); those dispatch on adType to the per-type methods
 * the subclasses override.
 * <p>
 * The unit id is held under the names the subclasses use (posId, unitId, adUnitId, adId, adUnit)
 * and the placement name likewise (scene, label, displayName, cacheKey). timedOut is set by a
 * load timeout and makes the late result of that load be ignored; it is reset by every new load.
 */
public abstract class BaseAdManager {
    public static final String TAG = "ADManager";

    public final AdConfig.AdType adType;
    public String posId;
    public String unitId;
    public String adUnitId;
    public String adId;
    public String adUnit;
    public String scene;
    public String label;
    public String displayName;
    public String cacheKey;
    public boolean loading = false;
    public boolean timedOut = false;
    public AdLoadCallback loadCallback;

    public BaseAdManager(AdConfig.AdType adType, String name, String id) {
        this.adType = adType;
        this.posId = id;
        this.unitId = id;
        this.adUnitId = id;
        this.adId = id;
        this.adUnit = id;
        this.scene = name;
        this.label = name;
        this.displayName = name;
        this.cacheKey = name;
    }

    // ---- log texts ----

    public String buildLabel(String text) {
        return scene + " " + text;
    }

    public String logTag(String text) {
        return buildLabel(text);
    }

    public String getText(String text) {
        return buildLabel(text);
    }

    public String formatLog(String text) {
        return buildLabel(text);
    }

    public String formatMessage(String text) {
        return buildLabel(text);
    }

    /**
     * Key of the banners shown in one screen for one placement.
     */
    public String cacheKey(Context context, String place) {
        String owner = context == null ? "null" : context.getClass().getName() + "@" + System.identityHashCode(context);
        return owner + "_" + place;
    }

    // ---- availability ----

    public boolean isInsertReady() {
        return false;
    }

    public boolean isInsertAvailable() {
        return isInsertReady();
    }

    public boolean isNativeReady() {
        return false;
    }

    public boolean isNativeAvailable() {
        return isNativeReady();
    }

    public boolean isBannerReady() {
        return false;
    }

    public boolean isBannerAvailable() {
        return isBannerReady();
    }

    /**
     * True when an ad of this unit's type is loaded and not expired.
     */
    public boolean isReady() {
        switch (adType) {
            case INSERT:
                return isInsertAvailable();
            case NATIVE:
                return isNativeAvailable();
            case BANNER:
                return isBannerAvailable();
            default:
                return false;
        }
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isAdLoaded() {
        return isReady();
    }

    /**
     * An app-open unit whose last load failed holds an empty (expired) ad.
     */
    public boolean isExpired() {
        return false;
    }

    public boolean isLoadFailed() {
        return isExpired();
    }

    public boolean isBackgroundAllowed() {
        return false;
    }

    // ---- loading ----

    public void loadInsert(Context context, AdLoadCallback callback) {
        AdManager.notifyFailure(callback);
    }

    public void loadNative(Context context, AdLoadCallback callback) {
        AdManager.notifyFailure(callback);
    }

    public void loadBanner(Context context, AdLoadCallback callback) {
        AdManager.notifyFailure(callback);
    }

    /**
     * Loads an app-open ad; overridden by the app-open units.
     */
    public void load(Context context, AdLoadCallback callback) {
        AdManager.notifyFailure(callback);
    }

    public void preload(Context context, AdLoadCallback callback) {
    }

    /**
     * Loads an ad of this unit's type.
     */
    public void loadAd(Context context, AdLoadCallback callback) {
        switch (adType) {
            case INSERT:
                loadInsert(context, callback);
                break;
            case NATIVE:
                loadNative(context, callback);
                break;
            case BANNER:
                loadBanner(context, callback);
                break;
            default:
                load(context, callback);
                break;
        }
    }

    /**
     * The insert path of the AdMob open source: the ad is loaded here and shown later through
     * showInsertWithScene.
     */
    public void loadAndShow(Context context, AdLoadCallback callback) {
        loadAd(context, callback);
    }

    // ---- showing ----

    public boolean showInsert(Context context, String scene, String extra) {
        return false;
    }

    /**
     * Shows a loaded full-screen ad (insert or app-open). Returns false when none is ready.
     */
    public boolean show(Context context, String scene, String extra) {
        if (adType == AdConfig.AdType.INSERT) {
            return showInsert(context, scene, extra);
        }
        return false;
    }

    public boolean showAd(Context context, String scene, String extra) {
        return show(context, scene, extra);
    }

    public boolean showNative(Context context, FrameLayout container, LoadCallback loadCallback,
                              AdConfig.AdLayoutType adLayoutType, String place) {
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
        return false;
    }

    public void showBanner(Context context, View container, String place, LoadCallback loadCallback) {
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
    }

    /**
     * Puts a loaded banner into the container.
     */
    public void show(Context context, ViewGroup container, String place, LoadCallback loadCallback) {
        showBanner(context, container, place, loadCallback);
    }

    /**
     * Destroys the banners shown for this screen and placement.
     */
    public void releaseCache(Context context, String place) {
    }

    // ---- show records and reports ----

    /**
     * Stamps the show time of the placement (and of the last insert) that the interval gates of
     * com.fendalia.app.ad.model.AdConfig read.
     */
    public void recordShow(AdConfig.AdType type, String place) {
        com.fendalia.app.ad.model.AdConfig.recordShow(type, place);
        if (type == AdConfig.AdType.INSERT || type == AdConfig.AdType.OPEN_AD) {
            AdManager.isShowingAd = true;
        }
    }

    public void logShow(String prefix, String place, String id, String network) {
        Logger.debugJoined(TAG, prefix + place, " id=" + id, " network=" + network);
        AnalyticsManager.logEventWithExtra("Ad_show", prefix + place, network);
    }

    public void logInsertShow(String prefix, String place, String id, String network, String extra) {
        Logger.debugJoined(TAG, prefix + place, " id=" + id, " network=" + network, " extra=" + extra);
        AnalyticsManager.logEventWithExtra("Ad_show", prefix + place, network);
    }

    public void reportShow(String prefix, String place, String id, String network, String extra) {
        logInsertShow(prefix, place, id, network, extra);
    }

    public void logShowEvent(String prefix, String place, String id, String network, String extra) {
        logInsertShow(prefix, place, id, network, extra);
    }

    /**
     * A MAX ad reported on screen.
     */
    public void notifyAdShown(String type, MaxAd ad) {
        Logger.debugJoined(TAG, buildLabel("display " + type), ad == null ? "" : ad.getNetworkName());
    }

    public void trackDisplay(String type, MaxAd ad) {
        notifyAdShown(type, ad);
    }

    public void notifyAdClosed(AdConfig.AdType type, String place) {
        BaseAdManager.notifyAdEvent(type, place);
        AdManager.isShowingAd = false;
    }

    public void reportPaidEvent(AdValue adValue, String network, String extra) {
        Logger.debugJoined(TAG, buildLabel("paid"), adValue.getCurrencyCode(), adValue.getValueMicros(), network);
    }

    /**
     * An AdMob interstitial was dismissed.
     */
    public static void onAdClosed(AdLoadCallback callback, String place) {
        Logger.debugJoined(TAG, "insert closed ", place);
        AdManager.isShowingAd = false;
    }

    /**
     * An app-open ad was shown or dismissed: its show time is stamped for the interval gate.
     */
    public static void notifyAdEvent(AdConfig.AdType type, String place) {
        Logger.debugJoined(TAG, "open ad event " + type + " ", place);
        com.fendalia.app.ad.model.AdConfig.recordShow(type, place);
    }
}
