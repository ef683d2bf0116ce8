/*
 * Loads, caches and shows AdMob interstitial, native and banner ads for one placement. The load
 * methods and showInsert and showNative act only for the ad type the item was built with. A load
 * marks its type as loading, arms a 90-second timeout runnable that holds the caller's callback,
 * and starts the SDK request. SDK results are posted to the main thread as AdLoadTask or
 * NativeLoadFailedTask. A loaded ad waits in a wrapper field until a show call uses it up, and
 * native and banner shows then start the next load at once with the last stored callback. Shown
 * banners stay in cacheMap under a container key until releaseCache destroys them.
 */
package com.fendalia.app.ad.factory.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ludashi.clean.R;
import com.mellenex.support.AdConfig;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.AdWrapper;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.BaseAdManager;
import com.mellenex.support.ImageViewFinder;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.NotNullMarker;
import com.mellenex.support.PendingRunnable;
import com.mellenex.support.Prefs;
import com.mellenex.support.StringFormatter;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdmobItem extends BaseAdManager {

    /**
     * Interstitial waiting to be shown; showInsert nulls it after showing.
     */
    public InsertWrapper insertWrapper;
    /**
     * Set by loadInsert and cleared by insertTimeout; while it is true, loadInsert returns at
     * once.
     */
    public boolean insertLoading = false;
    /**
     * Scene of the last successful showInsert.
     */
    public String insertScene;
    public NativeWrapper nativeWrapper;
    public boolean nativeLoading = false;
    public BannerWrapper bannerWrapper;
    public boolean bannerLoading = false;
    /**
     * Banners already put on screen, keyed by cacheKey(context, place); each showBanner for a key
     * adds to its list, and releaseCache destroys the whole list.
     */
    public final HashMap<String, List<BannerWrapper>> cacheMap = new HashMap<>(2);
    /**
     * Callback from the latest native or banner load; showNative and showBanner pass it to the
     * reload they start after a show.
     */
    public AdLoadCallback pendingCallback;


    /**
     * Runs 90 seconds after loadBanner unless cancelled. It drops the loading flag and any banner
     * wrapper, sends onFailure to the callback in pendingTask, then nulls pendingTask so each
     * arming reports failure at most once.
     */
    public final PendingRunnable bannerTimeout = new PendingRunnable() {
        @Override
        public final void run() {
            timedOut = true;
            bannerLoading = false;
            bannerWrapper = null;
            // Cancels this runnable through ThreadUtils, the same call NativeLoadFailedTask uses
            // to disarm the native timeout.
            ThreadUtils.cancel(this);
            if (pendingTask != null) {
                pendingTask.onFailure();
            }
            pendingTask = null;
            Logger.debugJoined("ADManager",
                    buildLabel("ADMOB_BANNER_LOAD_FAILED") + " Error code: 999 internet timeout!");
        }
    };
    /**
     * Same as bannerTimeout, for native loads armed by loadNative.
     */
    public final PendingRunnable nativeTimeout = new PendingRunnable() {
        @Override
        public final void run() {
            timedOut = true;
            nativeLoading = false;
            nativeWrapper = null;
            ThreadUtils.cancel(this);
            if (pendingTask != null) {
                pendingTask.onFailure();
            }
            pendingTask = null;
            Logger.debugJoined("ADManager",
                    buildLabel("ADMOB_NATIVE_LOAD_FAILED") + " Error code: 999 internet timeout!");
        }
    };
    /**
     * Same as bannerTimeout, for interstitial loads armed by loadInsert.
     */
    public final PendingRunnable insertTimeout = new PendingRunnable() {
        @Override
        public final void run() {
            timedOut = true;
            insertLoading = false;
            insertWrapper = null;
            ThreadUtils.cancel(this);
            if (pendingTask != null) {
                pendingTask.onFailure();
            }
            pendingTask = null;
            Logger.debugJoined("ADManager",
                    buildLabel("ADMOB_INSERT_LOAD_FAILED") + "Error code: 999 internet timeout!");
        }
    };

    /**
     * The superclass takes posId before scene, the reverse of this constructor's parameter order.
     */
    public AdmobItem(AdConfig.AdType adType, String scene, String posId) {
        super(adType, posId, scene);
    }

    @Override
    public boolean isInsertReady() {
        // A wrapper only counts as ready if its isAvailable check also passes.
        return insertWrapper != null && insertWrapper.isAvailable();
    }

    @Override
    public synchronized void loadInsert(Context context, AdLoadCallback adLoadCallback) {
        // A wrong ad type or a load in progress returns without calling adLoadCallback, so these
        // calls get no result.
        if (this.adType != AdConfig.AdType.INSERT || insertLoading) {
            Logger.debugJoined("ADManager", "Admob insert mIsPreLoading = true");
            return;
        }
        // A usable cached interstitial answers at once, with no new request.
        if (isInsertReady()) {
            Logger.debugJoined("ADManager", "Admob Insert 有缓存返回 scene:" + scene);
            adLoadCallback.onSuccess();
            return;
        }
        insertLoading = true;
        // Reset before arming, so a flag left by an earlier timeout is not carried into this load.
        timedOut = false;
        Logger.debugJoined("ADManager", buildLabel("ADMOB_INSERT_LOADING") + " posId=" + posId);
        insertTimeout.pendingTask = adLoadCallback;
        // 90 seconds is 90000 ms; the timeout is armed before the request, so a request that never
        // answers still ends in onFailure.
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(90), insertTimeout);
        // The request uses the application context, not the caller's context.
        InterstitialAd.load(AppContextHolder.appContext, posId, new AdRequest.Builder().build(), new InsertLoadCallback(this, adLoadCallback));
    }

    @Override
    public boolean showInsert(Context context, String scene, String place) {
        if (this.adType != AdConfig.AdType.INSERT) {
            return false;
        }
        // show needs an Activity, so any other context fails without touching the cached ad.
        if (!(context instanceof Activity)) {
            Logger.debugJoined("ADManager", "show admob context need Activity");
            return false;
        }
        boolean success = false;
        if (isInsertReady()) {
            // The content callback is attached before show, so it is in place for the first
            // full-screen event.
            insertWrapper.ad.setFullScreenContentCallback(new FullScreenCallback(this));
            logInsertShow("ADMOB_INSERT_SHOW_", scene, posId, insertWrapper.scene, place);
            insertWrapper.ad.show((Activity) context);
            Logger.debugJoined("ADManager", StringFormatter.concat("insert ad show ", scene));
            // Cleared right after showing, so an interstitial is shown only once and isInsertReady
            // stays false until another load finishes; unlike native and banner, no reload starts
            // here.
            insertWrapper = null;
            success = true;
        }
        if (success) {
            insertScene = scene;
            recordShow(adType, scene);
        }
        return success;
    }

    @Override
    public boolean isNativeReady() {
        return nativeWrapper != null && nativeWrapper.isAvailable();
    }

    @Override
    public void loadNative(Context context, AdLoadCallback adLoadCallback) {
        // Same early return as loadInsert: no callback while loading or for the wrong type.
        if (adType != AdConfig.AdType.NATIVE || nativeLoading) {
            Logger.debugJoined("ADManager", "Admob native is loading");
            return;
        }
        // Stored even when the cache answers, so the reload after showNative reports to this
        // caller's callback.
        pendingCallback = adLoadCallback;
        // A cached ad that is no longer available is destroyed and dropped before its replacement
        // is requested, so at most one NativeAd is held.
        if (nativeWrapper != null) {
            if (nativeWrapper.isAvailable()) {
                Logger.debugJoined("ADManager", "Admob Native 有缓存返回  scene:" + scene);
                adLoadCallback.onSuccess();
                return;
            }
            if (nativeWrapper != null) {
                if (nativeWrapper.ad != null) {
                    nativeWrapper.ad.destroy();
                    nativeWrapper.ad = null;
                }
                nativeWrapper = null;
            }
            Logger.debugJoined("ADManager", "destroy last timeout admob native ad before start load");
        }
        nativeLoading = true;
        timedOut = false;
        Logger.debugJoined("ADManager", "start load admob Native" + scene);
        nativeTimeout.pendingTask = adLoadCallback;
        // Armed before the request; NativeLoadFailedTask cancels it if the SDK reports failure
        // first.
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(90), nativeTimeout);
        NativeListener nativeListener = new NativeLoadCallback(this, adLoadCallback);
        AdLoader.Builder builder = new AdLoader.Builder(context, posId);
        // Loaded ads go to the listener by method reference, while failures and clicks reach the
        // same listener through the NativeAdListener set below.
        builder.forNativeAd(nativeListener::onNativeLoaded);
        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new NativeAdListener(nativeListener))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static class NativeWrapper extends AdWrapper<NativeAd> {

        /**
         * Scene passed to logShow; empty by default.
         */
        public String scene = "";

        public NativeWrapper(NativeAd ad) {
            super(ad);
        }
    }

    @Override
    public boolean showNative(Context context, FrameLayout container, LoadCallback loadCallback,
                              AdConfig.AdLayoutType adLayoutType, String place) {
        // A wrong type or a null context fails through loadCallback, so unlike the load methods
        // the caller always gets an answer.
        if (adType != AdConfig.AdType.NATIVE || context == null) {
            loadCallback.onFailure();
            return false;
        }
        boolean success = false;
        if (isNativeReady()) {
            NativeAd ad = nativeWrapper.ad;
            NativeAdView adView;
            // BIG_NATIVE uses the big layout. SMALL_NATIVE uses the same-style layout when the
            // key_same_native_ad_style preference is true, else the small one. Any other type uses
            // the exit layout for place ad_native_exit_popup, else the same-style or regular
            // layout by that preference. For example, a null type with place ad_native_exit_popup
            // gets admob_exit_native_ad whatever the preference is.
            if (adLayoutType == AdConfig.AdLayoutType.BIG_NATIVE) {
                adView = (NativeAdView) LayoutInflater.from(context)
                        .inflate(R.layout.admob_big_native_ad, null);
            } else if (adLayoutType == AdConfig.AdLayoutType.SMALL_NATIVE) {

                adView = (NativeAdView) LayoutInflater.from(context).inflate(
                        Prefs.getBoolean("key_same_native_ad_style", null, false) ? R.layout.admob_same_style_ad :
                                R.layout.admob_small_native_ad, null);
            } else {
                if ("ad_native_exit_popup".equals(place)) {
                    adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_exit_native_ad, null);
                } else {
                    final int layoutId;
                    if (Prefs.getBoolean("key_same_native_ad_style", null, false)) {
                        layoutId = R.layout.admob_same_style_ad;
                    } else {
                        layoutId = R.layout.admob_native_ad;
                    }
                    adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
                }
            }
            // A video listener is attached only when the ad has media content with a video
            // controller.
            VideoController vc = null;
            MediaContent mediaContent = ad.getMediaContent();
            if (mediaContent != null) {
                vc = mediaContent.getVideoController();
                if (vc != null) {
                    vc.setVideoLifecycleCallbacks(new VideoCallback());
                }
            }
            // Every layout must contain these ids; the asset views are registered on the
            // NativeAdView before setNativeAd binds the ad to them.
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setImageView(adView.findViewById(R.id.ad_image));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            // The static image view is always hidden, and the MediaView shows the main image or
            // video.
            adView.<ImageView>findViewById(R.id.ad_image).setVisibility(View.GONE);
            adView.setMediaView(mediaView);
            // Each asset may be missing: a null headline, body, call to action or icon hides its
            // view, and a present one is filled in and shown.
            if (ad.getHeadline() == null) {
                adView.getHeadlineView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                adView.getHeadlineView().setVisibility(View.VISIBLE);
            }
            if (ad.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getBodyView()).setText(ad.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
            if (ad.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                adView.getCallToActionView()
                        .setVisibility(View.VISIBLE);
            }
            if (ad.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.post(new AdDisplayRunnable(1, adView, context));
            adView.setNativeAd(ad);
            ImageViewFinder.prepare(adView);
            // Before the container is replaced, any NativeAd tagged on an old NativeAdView child
            // is destroyed; the tag set below lets the next show find and destroy this ad.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof NativeAdView && child.getTag() instanceof NativeAd) {
                    ((NativeAd) child.getTag()).destroy();
                }
            }
            adView.setTag(ad);
            container.removeAllViews();
            container.addView(adView);
            Logger.debugJoined("ADManager", buildLabel("ADMOB_NATIVE_SHOW_"));
            // Logged before nativeWrapper is nulled, because the log reads its scene.
            logShow("ADMOB_NATIVE_SHOW_", place, posId, this.nativeWrapper.scene);
            success = true;
            recordShow(adType, place);
            // The ad now belongs to the view, and dropping the wrapper keeps isNativeReady false
            // until the next load finishes.
            nativeWrapper = null;
        }
        if (success) {
            loadCallback.onSuccess();
            // Refills the cache at once, using the application context and the callback saved by
            // the last loadNative.
            loadNative(AppContextHolder.appContext, pendingCallback);
        } else {
            loadCallback.onFailure();
        }
        return success;
    }

    @Override
    public void releaseCache(Context context, String place) {
        // Destroys every banner shown under this context and place key and removes the key; a key
        // with no list only triggers the remove.
        String key = cacheKey(context, place);
        List<BannerWrapper> bannerWrappers = cacheMap.get(key);
        if (bannerWrappers != null) {
            for (BannerWrapper bannerWrapper : bannerWrappers) {
                if (bannerWrapper != null && bannerWrapper.ad != null) {
                    bannerWrapper.ad.destroy();
                    bannerWrapper.ad = null;
                }
            }
        }
        cacheMap.remove(key);
    }

    @Override
    public boolean isBannerReady() {
        return bannerWrapper != null && bannerWrapper.isAvailable();
    }

    @Override
    public void loadBanner(Context context, AdLoadCallback adLoadCallback) {
        // Returns without a callback for a non-banner item or while a banner load is running.
        if (adType != AdConfig.AdType.BANNER || bannerLoading) {
            return;
        }
        this.pendingCallback = adLoadCallback;
        // a banner that is already on screen is kept; only an unshown cached one is reused or dropped
        if (bannerWrapper != null && !bannerWrapper.shown) {
            if (bannerWrapper.isAvailable()) {
                Logger.debugJoined("ADManager", "Admob Banner 有缓存返回  scene:" + scene);
                adLoadCallback.onSuccess();
                return;
            }
            // An expired unshown banner is destroyed before its replacement is requested.
            if (bannerWrapper.ad != null) {
                bannerWrapper.ad.destroy();
                bannerWrapper.ad = null;
            }
            Logger.debugJoined("ADManager", "destroy last timeout admob banner ad before start load");
        }
        bannerLoading = true;
        timedOut = false;
        // The AdView is built with the caller's context; the reload after showBanner passes the
        // application context.
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(posId);
        Logger.debugJoined("ADManager",
                SpanUtils.builderOfThree("ADMOB_BANNER_LOADING posId= ", posId, " ").append(scene).toString());
        // The listener holds this AdView and callback, so the result is tied to this request.
        adView.setAdListener(new BannerLoadCallback(this, adView, adLoadCallback));
        adView.loadAd(new AdRequest.Builder().build());
        bannerTimeout.pendingTask = adLoadCallback;
        // Unlike the other loads, this timeout is armed after the request starts.
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(90), bannerTimeout);
    }

    public static class InsertWrapper extends AdWrapper<InterstitialAd> {

        public String scene = "";

        public InsertWrapper(InterstitialAd ad) {
            super(ad);
        }
    }

    public static class BannerWrapper extends AdWrapper<AdView> {

        public String scene = "";
        /**
         * Set by showBanner; loadBanner does not reuse or destroy a wrapper with this flag set.
         */
        public boolean shown = false;

        public BannerWrapper(AdView ad) {
            super(ad);
        }
    }

    /**
     * One target per native load: AdLoader hands loaded ads to onNativeLoaded, and
     * NativeAdListener forwards failures and clicks.
     */
    public interface NativeListener {

        void onNativeLoaded(NativeAd nativeAd);

        void onAdFailed(int errorCode);

        void onAdClicked();
    }

    @Override
    public void showBanner(Context context, View container, String place, LoadCallback loadCallback) {
        // Does nothing, and calls no callback, unless an unshown usable banner is cached.
        if (isBannerReady() && !bannerWrapper.shown) {
            bannerWrapper.shown = true;
            // container must be a ViewGroup, or this cast throws.
            ViewGroup adContainer = (ViewGroup) container;
            adContainer.removeAllViews();
            ImageViewFinder.prepare(bannerWrapper.ad);
            adContainer.addView(bannerWrapper.ad);
            loadCallback.onSuccess();
            Logger.debugJoined("ADManager", buildLabel("ADMOB_BANNER_SHOW_"));
            logShow("ADMOB_BANNER_SHOW_", place, posId, this.bannerWrapper.scene);
            recordShow(AdConfig.AdType.BANNER, place);
            // The shown wrapper is added under its container key so releaseCache can destroy it
            // later; repeated shows at one key add to the same LinkedList.
            List<BannerWrapper> list;
            String key = cacheKey(context, place);
            if ((list = this.cacheMap.get(key)) == null) {
                list = new LinkedList<>();
            }
            list.add(this.bannerWrapper);
            cacheMap.put(key, list);
            // Cleared and reloaded at once so the next show has a fresh banner; the shown AdView
            // stays in the container and in cacheMap.
            bannerWrapper = null;
            loadBanner(AppContextHolder.getAppContext(), pendingCallback);
        }
    }

    /**
     * Interstitial load result of one load; hands it to AdLoadTask on the main thread.
     */
    public static class InsertLoadCallback extends InterstitialAdLoadCallback {
        public final AdmobItem owner;
        public final AdLoadCallback callback;

        public InsertLoadCallback(AdmobItem owner, AdLoadCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(@NonNull @NotNullMarker InterstitialAd interstitialAd) {
            // Success and failure both build an AdLoadTask on the main thread, with the ad or the
            // error and a different final argument.
            ThreadUtils.runOnMainThread(new AdLoadTask(this, interstitialAd, callback, 1));
        }

        @Override
        public void onAdFailedToLoad(@NonNull @NotNullMarker LoadAdError loadError) {
            ThreadUtils.runOnMainThread(new AdLoadTask(this, loadError, callback, 0));
        }
    }

    /**
     * Native load result and clicks of one load.
     */
    public static class NativeLoadCallback implements NativeListener {
        public final AdmobItem owner;
        public final AdLoadCallback callback;

        public NativeLoadCallback(AdmobItem owner, AdLoadCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onNativeLoaded(NativeAd nativeAd) {
            ThreadUtils.runOnMainThread(new AdLoadTask(this, nativeAd, callback, 2));
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Failure goes to NativeLoadFailedTask, which also disarms the native timeout.
            ThreadUtils.runOnMainThread(new NativeLoadFailedTask(owner, errorCode, callback));
        }

        @Override
        public void onAdClicked() {
            // Native clicks are handled directly, while banner clicks are posted to the main
            // thread through ClickTask.
            Logger.debugJoined("ADManager", owner.buildLabel("ADMOB_NATIVE_CLICK"));
            AdManager.getInstance().notifyAdListeners(owner.scene);
        }
    }

    /**
     * Banner load result, opens and clicks of one AdView.
     */
    public static class BannerLoadCallback extends AdListener {
        public final AdmobItem owner;
        public final AdView adView;
        public final AdLoadCallback callback;

        public BannerLoadCallback(AdmobItem owner, AdView adView, AdLoadCallback callback) {
            this.owner = owner;
            this.adView = adView;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            ThreadUtils.runOnMainThread(new AdLoadTask(this, adView, callback, 4));
        }

        @Override
        public void onAdFailedToLoad(@NonNull @NotNullMarker LoadAdError loadError) {
            ThreadUtils.runOnMainThread(new AdLoadTask(this, loadError, callback, 3));
        }

        @Override
        public void onAdOpened() {
            // Only logs, including whether the banner slot is empty at the moment the ad opens.
            Logger.debugJoined("ADManager", " ADMOB_BANNER_OPEN AdId=" + owner.posId + owner.scene);
            Logger.debugJoined("ADManager", "banner ad show mCacheBannerAdWrapper is null : " + (owner.bannerWrapper == null));
        }

        @Override
        public void onAdClicked() {
            // Passes this item as arg, which matches the TYPE_ADMOB_BANNER case in ClickTask.
            ThreadUtils.runOnMainThread(new ClickTask(owner, ClickTask.TYPE_ADMOB_BANNER));
        }
    }
}
