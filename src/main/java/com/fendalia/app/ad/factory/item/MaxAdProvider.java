/*
 * Wraps AppLovin MAX interstitial, banner and native ads for one configured ad type and unit: it
 * loads one ad at a time, caches it with a load time, and shows it when asked. Each load checks
 * the ad type and the inherited loading flag, reuses a cached ad younger than 55 minutes, or else
 * builds the SDK object. It then sets a listener that posts results to the main thread and arms a
 * 90-second timeout task holding the caller's callback. Showing a banner or native ad moves its
 * view into the given container, clears the cache field and starts another load with the stored
 * loadCallback. Banners already shown are kept per cache key in adCache until releaseCache
 * destroys them.
 */
package com.fendalia.app.ad.factory.item;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ludashi.clean.R;
import com.mellenex.support.AdConfig;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.Prefs;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.BaseAdManager;
import com.mellenex.support.ImageViewFinder;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.PendingRunnable;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.model.AdItemConfig;
import com.fendalia.app.ad.ui.LimitedHeightFrameLayout;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds one cached ad per format in public fields; the adType passed to the constructor decides
 * which load and show methods do anything, since each one checks it first and bails out on a
 * mismatch.
 */
public class MaxAdProvider extends BaseAdManager {
    /**
     * Pairs a loaded interstitial with the time this object was built; isInsertAvailable measures
     * the 55-minute age limit from that moment, not from when the SDK finished loading.
     */
    public static class InterstitialCache {
        public final long loadTime;
        public MaxInterstitialAd interstitialAd;

        /**
         * Starts empty and is only read by showInsert, which passes it to logInsertShow.
         */
        public String placement = "";

        public InterstitialCache(MaxInterstitialAd interstitialAd) {
            this.interstitialAd = interstitialAd;
            this.loadTime = System.currentTimeMillis();
        }
    }

    /**
     * A loaded banner view plus the MaxAd it holds; because loadTime is set in the constructor,
     * the banner counts as available for 55 minutes after this object is created.
     */
    public static class BannerCache {
        /**
         * Not final so the destroy paths can null it after calling destroy, which makes
         * isBannerAvailable return false and releaseCache skip the entry.
         */
        public MaxAdView adView;
        public final long loadTime;
        public final MaxAd ad;

        public String placement = "";

        public BannerCache(MaxAdView adView, MaxAd ad) {
            this.adView = adView;
            this.loadTime = System.currentTimeMillis();
            this.ad = ad;
        }
    }


    /**
     * Built before the load starts with only the loader; ad stays null and loadTime zero until
     * they are assigned, so isCacheValid is false while the load is still running.
     */
    public static class NativeCache {
        public MaxAd ad;
        public long loadTime;
        public final MaxNativeAdLoader loader;


        public NativeCache(MaxNativeAdLoader loader) {
            this.loader = loader;
        }

        /**
         * Needs both a loader and an ad, and a strict age under 55 minutes: an ad loaded 3,000,000
         * ms ago (50 min) is valid, one loaded 3,300,000 ms ago (exactly 55 min) is not.
         */
        public boolean isCacheValid() {
            if (loader == null) {
                return false;
            }
            if (ad == null) {
                return false;
            }
            return System.currentTimeMillis() - loadTime < TimeUnit.MINUTES.toMillis(55L);
        }
    }

    /**
     * Current interstitial cache; the timeout task and showInsert both set it back to null.
     */
    public InterstitialCache interstitialAd;
    /**
     * Banners already put on screen, grouped by cacheKey(context, placement); showBanner appends
     * to a group and releaseCache destroys and drops a whole group.
     */
    public final HashMap<String, List<BannerCache>> adCache = new HashMap<>(2);
    /**
     * Banner loaded but not yet shown; showBanner moves it into adCache and nulls this field.
     */
    public BannerCache bannerAd;
    public NativeCache nativeAd;

    /**
     * Callback from the latest loadBanner or loadNative call, reused for the automatic reload
     * started after each banner or native show.
     */
    public AdLoadCallback loadCallback;

    public MaxAdProvider(AdConfig.AdType adType, String unitId, String label) {
        super(adType, unitId, label);
    }

    /**
     * Destroys every banner view shown under the key built from context and placement, then nulls
     * adView so any other holder of the same BannerCache sees it as gone. Null entries and
     * already-destroyed views are skipped.
     */
    @Override
    public void releaseCache(@NonNull Context context, String placement) {
        String key = cacheKey(context, placement);
        List<BannerCache> cacheList = adCache.get(key);
        // HashMap.get also returns null for a key mapped to null, so remove still clears such a
        // mapping before returning.
        if (cacheList == null) {
            adCache.remove(key);
            return;
        }

        for (BannerCache c : cacheList) {
            if (c == null) continue;
            MaxAdView adView = c.adView;
            if (adView == null) continue;
            adView.destroy();
            c.adView = null;
        }
        adCache.remove(key);
    }

    /**
     * Checks only the view and its age; bannerAd.ad is not consulted.
     */
    @Override
    public boolean isBannerAvailable() {
        return bannerAd != null && bannerAd.adView != null
                && System.currentTimeMillis() - bannerAd.loadTime < TimeUnit.MINUTES.toMillis(55L);
    }

    /**
     * Besides the 55-minute age, the SDK must report the interstitial as ready.
     */
    @Override
    public boolean isInsertAvailable() {
        return interstitialAd != null && interstitialAd.interstitialAd != null
                && interstitialAd.interstitialAd.isReady()
                && System.currentTimeMillis() - interstitialAd.loadTime < TimeUnit.MINUTES.toMillis(55L);
    }

    @Override
    public boolean isNativeAvailable() {
        return nativeAd != null && nativeAd.isCacheValid();
    }

    /**
     * Returns without calling the callback when this is not an interstitial provider or a load is
     * in progress, so the caller gets no answer in that case. A ready cached ad gives onSuccess at
     * once.
     */
    @Override
    public void loadInsert(@NonNull Context context, @NonNull AdLoadCallback callback) {
        if (adType != AdConfig.AdType.INSERT || loading) {
            Logger.debugJoined("ADManager", SpanUtils.appendTwo(new StringBuilder(), label, " max_insert is loading"), unitId);
            return;
        }
        if (isInsertAvailable()) {
            Logger.debugJoined("ADManager", SpanUtils.appendTwo(new StringBuilder(), label, " max_insert load has been completed"), unitId);
            callback.onSuccess();
            return;
        }

        // MaxInterstitialAd is built with an Activity here, so any other context, or an Activity
        // that is finishing, fails right away.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Logger.debugJoined("ADManager", SpanUtils.appendTwo(new StringBuilder(), label, " max_insert context must be Activity"), unitId);
            callback.onFailure();
            return;
        }
        Activity activity = (Activity) context;
        // Marks the load in progress so repeated calls return early until loading is reset, and
        // clears timedOut from any earlier load.
        loading = true;
        timedOut = false;
        Logger.debugJoined("ADManager", "max_insert_loading... " + label, unitId);
        // The new ad is only a local; it travels with the loaded MaxAd into AdResultRunnable
        // rather than being stored in the field here.
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(unitId, activity);
        interstitialAd.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Results are handled on the main thread; the runnable receives the listener,
                // which exposes the owning provider, plus the ad objects and the caller's
                // callback.
                ThreadUtils.runOnMainThread(new AdResultRunnable(this, interstitialAd, ad, callback, 0));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debugJoined("ADManager", "max_insert_display", label, unitId);
                // Reports the show under the ad type's string name together with the displayed
                // MaxAd.
                MaxAdProvider.this.notifyAdShown(MaxAdProvider.this.adType.toString(), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debugJoined("ADManager", "max_insert_hidden", label, unitId);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debugJoined("ADManager", SpanUtils.appendTwo(new StringBuilder(), label, " max_insert_clicked"));
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                ThreadUtils.runOnMainThread(new AdLoadTask(this, callback, error));
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                ThreadUtils.runOnMainThread(new AdDisplayRunnable(0, this, error));
            }
        });

        // One task instance serves every interstitial load, so a new load overwrites the pending
        // callback before rearming the 90-second delay.
        interstitialTimeoutTask.pendingTask = callback;
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(90L), interstitialTimeoutTask);
        interstitialAd.loadAd();
    }

    /**
     * Runs when 90 seconds pass: marks the load as timed out, clears loading and the cached
     * interstitial, then calls onFailure on the stored callback and nulls it so a repeat run
     * cannot call it again.
     */
    public final PendingRunnable interstitialTimeoutTask = new PendingRunnable() {
        @Override
        public final void run() {
            timedOut = true;
            loading = false;
            interstitialAd = null;
            ThreadUtils.cancel(this);
            AdLoadCallback callback = pendingTask;
            if (callback != null) callback.onFailure();
            pendingTask = null;
            Logger.debugJoined("ADManager",
                    getText("max_insert_load_failed") + " Error code: 999 internet timeout!");
        }
    };

    /**
     * Same early return as loadInsert with no callback. The callback is stored in loadCallback
     * before the cache check, so even a cache hit updates the callback used for later reloads.
     */
    @Override
    public void loadBanner(@NonNull Context context, @NonNull AdLoadCallback callback) {
        if (adType != AdConfig.AdType.BANNER || loading) {
            Logger.debugJoined("ADManager",
                    SpanUtils.appendTwo(new StringBuilder(), label, " max_banner 正在加载中，无需重复加载，返回"), unitId);
            return;
        }

        loadCallback = callback;
        // An expired banner has its view destroyed, but bannerAd itself stays non-null until
        // replaced; isBannerAvailable stays false because adView is now null.
        if (bannerAd != null) {
            if (isBannerAvailable()) {
                Logger.debugJoined("ADManager", "max_banner 有缓存用缓存的");
                callback.onSuccess();
                return;
            } else {
                if (bannerAd.adView != null) {
                    bannerAd.adView.destroy();
                    bannerAd.adView = null;
                }
                Logger.debugJoined("ADManager", "destroy last timeout max banner ad before start load");
            }
        }

        // The view is built with the application context instead of the passed one, and sized full
        // width by 50 dp converted to pixels.
        Context appContext = AppContextHolder.appContext;
        final MaxAdView bannerView = new MaxAdView(unitId, appContext);
        loading = true;
        Logger.debugJoined("ADManager", "max_banner_loading 加载中..." + label, unitId);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = AppLovinSdkUtils.dpToPx(appContext, 50);
        timedOut = false;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        bannerView.setListener(new BannerListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                ThreadUtils.runOnMainThread(new AdResultRunnable(this, ad, bannerView, callback));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debugJoined("ADManager", "max_banner_onAdDisplayed " + label, unitId);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debugJoined("ADManager", SpanUtils.appendTwo(new StringBuilder(), label, " max_banner_hidden"), ad.getNetworkName(), unitId);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                ThreadUtils.runOnMainThread(new ClickTask(this, 2));
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                ThreadUtils.runOnMainThread(new AdLoadTask(this, error, callback, 10));
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.debugJoined("ADManager", "max_banner_display_failed  ErrorCode = " + error.getCode() + " message: " + error.getMessage(), label, unitId);
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                Logger.debugJoined("ADManager", "onAdExpanded", unitId);
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Logger.debugJoined("ADManager", "onAdCollapsed", unitId);
            }
        });

        // Like the interstitial task, this single instance keeps only the newest callback.
        bannerTimeoutTask.pendingTask = callback;
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(90L), bannerTimeoutTask);

        // The extra parameter is set before auto-refresh is stopped, and both happen before loadAd
        // so the banner keeps the one ad it loads.
        bannerView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        bannerView.stopAutoRefresh();
        bannerView.loadAd();
    }

    /**
     * Same timeout steps as the interstitial task, but it nulls bannerAd and reports failure
     * through AdManager.notifyFailure with the pending callback.
     */
    public final PendingRunnable bannerTimeoutTask = new PendingRunnable() {
        @Override
        public final void run() {
            timedOut = true;
            loading = false;
            bannerAd = null;
            ThreadUtils.cancel(this);
            AdManager.notifyFailure(pendingTask);
            pendingTask = null;
            Logger.debugJoined("ADManager",
                    getText("max_banner_load_failed") + " Error code: 999 internet timeout!");
        }
    };

    /**
     * Same guard and loadCallback handling as loadBanner; an expired cache has its loader
     * destroyed before a new one is made.
     */
    @Override
    public void loadNative(@NonNull Context context, @NonNull AdLoadCallback callback) {
        if (adType != AdConfig.AdType.NATIVE || loading) {
            Logger.debugJoined("ADManager", "Max_A Native is loading " + label);
            return;
        }

        loadCallback = callback;
        if (nativeAd != null) {
            if (nativeAd.isCacheValid()) {
                Logger.debugJoined("ADManager", "Max_A Native have cache");
                callback.onSuccess();
                return;
            } else {
                if (nativeAd != null && nativeAd.loader != null) {
                    nativeAd.loader.destroy();
                }
                Logger.debugJoined("ADManager", "destroy last timeout Max_A native ad before start load");
            }
        }

        Logger.debugJoined("ADManager", "max_a_native_loading..." + unitId + " " + label);
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(unitId, AppContextHolder.getAppContext());
        // The new NativeCache replaces the old one before loading; its ad is null, so
        // isNativeAvailable stays false until a result is stored.
        nativeAd = new NativeCache(maxNativeAdLoader);
        loading = true;
        timedOut = false;
        maxNativeAdLoader.setNativeAdListener(new MaxNativeListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                ThreadUtils.runOnMainThread(new AdLoadTask(this, maxAd, callback, 9));
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                ThreadUtils.runOnMainThread(new AdLoadTask(this, maxError, callback, 8));
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                ThreadUtils.runOnMainThread(new ClickTask(this, 1));
            }
        });

        nativeTimeoutTask.pendingTask = callback;
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(90L), nativeTimeoutTask);
        maxNativeAdLoader.loadAd();
    }

    /**
     * Unlike the banner and interstitial timeout tasks, this one leaves the nativeAd cache object
     * in place.
     */
    public final PendingRunnable nativeTimeoutTask = new PendingRunnable() {
        @Override
        public final void run() {
            timedOut = true;
            loading = false;
            ThreadUtils.cancel(this);
            AdLoadCallback callback = pendingTask;
            if (callback != null) callback.onFailure();
            pendingTask = null;
            Logger.debugJoined("ADManager",
                    getText("max_a_native_load_failed") + " Error: internet timeout!");
        }
    };

    /**
     * Fails through the callback when this is not a banner provider or nothing valid is cached.
     * bannerContainer is cast to ViewGroup, and the ad view is given FrameLayout.LayoutParams.
     */
    @Override
    public void showBanner(Context context, View bannerContainer, String scene, LoadCallback callback) {
        if (adType != AdConfig.AdType.BANNER || !isBannerAvailable()) {
            callback.onFailure();
            return;
        }

        logShow("MAX_BANNER_SHOW_", scene, unitId, bannerAd.placement);
        recordShow(AdConfig.AdType.BANNER, scene);
        ViewGroup adLayout = (ViewGroup) bannerContainer;
        // The view must have no parent before addView below, which otherwise throws
        // IllegalStateException.
        ImageViewFinder.detachFromParent(bannerAd.adView);
        // Only the first child is checked and destroyed when it is a MaxAdView; any other children
        // are simply removed.
        if (adLayout.getChildCount() != 0) {
            View childView = adLayout.getChildAt(0);
            if (childView instanceof MaxAdView) {
                ((MaxAdView) childView).destroy();
            }
        }
        adLayout.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(context, 50));
        layoutParams.gravity = Gravity.CENTER;
        // The scene becomes the banner's placement for the SDK.
        bannerAd.adView.setPlacement(scene);
        bannerAd.adView.setLayoutParams(layoutParams);
        adLayout.addView(bannerAd.adView);
        Logger.debugJoined("ADManager", "max_banner_show", scene, unitId);
        notifyAdShown(adType.toString(), bannerAd.ad);
        // Records the shown banner under the scene's cache key so releaseCache can destroy it
        // later; a new LinkedList is made when the key has none.
        String key = cacheKey(context, scene);
        List<BannerCache> cacheList = adCache.get(key);
        if (cacheList == null) cacheList = new LinkedList<>();
        cacheList.add(bannerAd);
        adCache.put(key, cacheList);
        // Cleared before loadBanner, otherwise the reload would find a still-available banner and
        // report success without loading. The reload uses the application context and the stored
        // loadCallback.
        bannerAd = null;
        loadBanner(AppContextHolder.getAppContext(), loadCallback);
        callback.onSuccess();
    }

    /**
     * Returns false instead of using a callback when unavailable. The scene is passed to showAd,
     * and the cache is cleared afterwards so each loaded interstitial is shown at most once; no
     * reload starts here.
     */
    @Override
    public boolean showInsert(@NonNull Context context, String scene, String key) {
        if (adType != AdConfig.AdType.INSERT || !isInsertAvailable()) {
            return false;
        }
        logInsertShow("MAX_INSERT_SHOW_", scene, unitId, interstitialAd.placement, key);
        interstitialAd.interstitialAd.showAd(scene);
        recordShow(AdConfig.AdType.INSERT, scene);
        interstitialAd = null;
        Logger.debugJoined("ADManager", " max_insert_show", scene, unitId);
        return true;
    }

    @Override
    public boolean showNative(@NonNull Context context,
                              @NonNull FrameLayout frameLayout,
                              @NonNull LoadCallback callback,
                              AdConfig.AdLayoutType styleType, @NonNull String placement) {
        if (adType != AdConfig.AdType.NATIVE || !isNativeAvailable()) {
            callback.onFailure();
            return false;
        }

        // label is overwritten with the placement, and this value is then used for the config
        // lookup and the bignative check below.
        label = placement;
        nativeAd.loader.setPlacement(placement);

        Logger.debugJoined("ADManager", getText("max_a_native_show"), nativeAd.ad.getNetworkName(), unitId);
        logShow("MAX_NATIVE_SHOW_", placement, unitId, nativeAd.ad.getNetworkName());
        notifyAdShown(adType.toString(), nativeAd.ad);
        String adNetworkName = nativeAd.ad.getNetworkName();
        int layoutId;
        // Layout by priority: a style ordinal of 1 picks the big layout whatever the placement;
        // otherwise the exit-popup placement; otherwise the preference flag, which defaults to
        // false; otherwise the standard layout. For example, ordinal 0 with placement
        // ad_native_exit_popup gives layout_exit_native_max.
        if (styleType.ordinal() == 1) {
            layoutId = R.layout.layout_big_max_native;
        } else if ("ad_native_exit_popup".equals(placement)) {
            layoutId = R.layout.layout_exit_native_max;
        } else if (Prefs.getBoolean("key_same_native_ad_style", null, false)) {
            layoutId = R.layout.layout_native_max_same;
        } else {
            layoutId = R.layout.layout_native_max;
        }

        // The same set of view ids is bound whichever layout was chosen.
        MaxNativeAdViewBinder maxNativeAdViewBinder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(R.id.max_native_title)
                .setBodyTextViewId(R.id.max_native_body)
                .setAdvertiserTextViewId(R.id.max_native_advertiser)
                .setIconImageViewId(R.id.max_native_icon)
                .setMediaContentViewGroupId(R.id.max_native_container)
                .setOptionsContentViewGroupId(R.id.max_native_options_view)
                .setCallToActionButtonId(R.id.max_native_button)
                .build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(maxNativeAdViewBinder, context);
        final FrameLayout mediaView = maxNativeAdView.findViewById(R.id.max_native_container);
        // Looked up with the label just set to the placement; its heightDp is used only for the
        // capped case below.
        final AdItemConfig adConfig = AdManager.getInstance().getAdConfig(adType, label);
        // 限制native高度，big native不限制
        if (!label.contains("bignative")) {
            // The cap applies only when the media container is a LimitedHeightFrameLayout and the
            // network name equals exactly the string in META; it is heightDp converted to pixels.
            if (mediaView instanceof LimitedHeightFrameLayout) {
                // 只限制了facebook的高度
                String META = "Facebook Native";
                if (META.equals(adNetworkName)) {
                    ((LimitedHeightFrameLayout) mediaView).setMaxHeight(AppLovinSdkUtils.dpToPx(AppContextHolder.appContext, adConfig.heightDp));
                }
            }
        }
        // The loader fills the bound views with the cached ad before the view is placed in the
        // container.
        nativeAd.loader.render(maxNativeAdView, nativeAd.ad);
        ImageViewFinder.detachFromParent(maxNativeAdView);
        // Any MaxNativeAdView child tagged with a MaxNativeAdLoader has that loader destroyed
        // before removeAllViews drops the child.
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            View child = frameLayout.getChildAt(i);
            if (child instanceof MaxNativeAdView && child.getTag() instanceof MaxNativeAdLoader) {
                ((MaxNativeAdLoader) child.getTag()).destroy();
            }
        }
        // Tagging the new view with its loader lets the loop above destroy it on the next show
        // into this container.
        maxNativeAdView.setTag(nativeAd.loader);
        frameLayout.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        maxNativeAdView.setLayoutParams(layoutParams);
        frameLayout.addView(maxNativeAdView);
        // Queued through the view's post, so it runs later on the main thread, after the view has
        // been added.
        maxNativeAdView.post(new AdDisplayRunnable(2, maxNativeAdView, context));
        recordShow(AdConfig.AdType.NATIVE, placement);
        // Cleared before loadNative so the reload does not take the just-shown ad as a valid cache
        // and return success without loading. The loader is destroyed when a later ad replaces
        // this view.
        nativeAd = null;
        loadNative(AppContextHolder.getAppContext(), loadCallback);
        // Success is reported only after the reload has been started.
        callback.onSuccess();
        return true;
    }

    /**
     * Listener of one interstitial load; owner is the provider the result belongs to.
     */
    public abstract class InterstitialListener implements MaxAdListener {
        /**
         * Exposes the enclosing provider to code that receives the listener, such as the runnables
         * given this in the load methods.
         */
        public final MaxAdProvider owner = MaxAdProvider.this;
    }

    /**
     * Listener of one banner view.
     */
    public abstract class BannerListener implements MaxAdViewAdListener {
        /**
         * Gives the banner runnables access to the provider that started the load.
         */
        public final MaxAdProvider owner = MaxAdProvider.this;
    }

    /**
     * Listener of one native load.
     */
    public abstract class MaxNativeListener extends MaxNativeAdListener {
        /**
         * Gives the native runnables access to the provider that started the load.
         */
        public final MaxAdProvider owner = MaxAdProvider.this;
    }
}
