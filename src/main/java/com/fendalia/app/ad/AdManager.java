/*
 * Routes the app's ad requests through one shared manager that takes each scene's priority list of
 * ad sources from a remote config and tries them in order. getAdConfig parses the remote JSON into
 * an AdConfig whose adIds list drives every walk, and gate methods check upload policy, new-user
 * avoidance, intervals and the Prefs protection counters before a walk starts. Load walks are
 * asynchronous: each step hands one entry to its adapter with a callback object whose onFailure
 * calls back into the walk at the next index. Show and check walks run synchronously and stop at
 * the first usable adapter. initSdk must run before the native and insert preloads, which return
 * early until both SDK flags are set.
 */
package com.fendalia.app.ad;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.MobileAds;
import com.mellenex.support.AdClickListener;
import com.mellenex.support.AdConfigRegistry;
import com.mellenex.support.AdConfig;
import com.mellenex.support.AdEventListener;
import com.mellenex.support.AdLoadedRunnable;
import com.mellenex.support.AdInfo;
import com.mellenex.support.AdInitListener;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.AdManagerBase;
import com.mellenex.support.AdOpenStrategy;
import com.mellenex.support.AdPlacementRegistry;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.CommonPairUtils;
import com.mellenex.support.Config;
import com.mellenex.support.DeferredAction;
import com.mellenex.support.InstallTimeHelper;
import com.mellenex.support.JsonMapper;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.StringFormatter;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.remoteConfig.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdManager {
    /**
     * Wall-clock time in ms at which initSdk started; showSplashOpenAd subtracts it from now to
     * measure SDK start-up, and it stays 0 until initSdk runs.
     */
    public long sdkInitTime = 0L;
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed manager to other threads.
     */
    public static volatile AdManager instance = null;
    /**
     * Adapters keyed by the source code each AdInfo entry carries; every walk skips entries whose
     * source has no key here, and getAdConfig falls back to defaults when none of a config's
     * sources is present.
     */
    public final HashMap<String, AdManagerBase> adapters = new HashMap<>();
    /**
     * Static guard so initSdk cannot start the SDKs again from another AdManager instance;
     * initCalled guards this instance.
     */
    public static boolean sdkInitStarted;
    /**
     * isSdkReady needs this and admobInitialized both true; the native and insert preloads, the
     * splash open-ad load and the open-ad failure reason all read them through isSdkReady.
     */
    public static final AtomicBoolean applovinInitialized = new AtomicBoolean(false);
    public static final AtomicBoolean admobInitialized = new AtomicBoolean(false);
    /**
     * Notified with code 1 by NativeLoadCallback after a native load succeeds; insert and open-ad
     * loads use code 0 and banners code 2.
     */
    public final ArrayList<AdEventListener> nativeLoadedListeners = new ArrayList<>();
    /**
     * Receives load-success events from both insert and open-ad walks, since InsertLoadCallback
     * and OpenAdLoadCallback both go through notifyInsertLoaded.
     */
    public final ArrayList<AdEventListener> insertListeners = new ArrayList<>();
    public final ArrayList<AdEventListener> bannerListeners = new ArrayList<>();
    private final HashMap<String, String> newExMap = new HashMap<>();
    /**
     * Filled through addAdListener, which drops nulls, so notifyAdListeners can post each entry
     * without a null check.
     */
    public final ArrayList<AdClickListener> adListeners = new ArrayList<>();
    /**
     * All listener notifications in these files are posted here, so listeners run on the main
     * thread whatever thread reported the load.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static long launchTime;
    /**
     * Set by the first initSdk call on this instance; getAndSet lets only the first of several
     * concurrent callers go on.
     */
    public final AtomicBoolean initCalled = new AtomicBoolean(false);
    /**
     * True from a full-screen ad show until its dismiss is reported.
     */
    public static volatile boolean isShowingAd;

    /**
     * Registers the four adapters under their source keys; the order they are tried in comes from
     * each config's adIds list, not from this map.
     */
    public AdManager() {
        adapters.put("1010", new AdPlacementRegistry());
        adapters.put("1012", new AdOpenStrategy());
        adapters.put("1013", new AdConfigRegistry());
        adapters.put("1014", new com.mellenex.support.AdManager());
    }

    /**
     * Null-tolerant helper: reports failure only when a callback was given.
     */
    public static void notifyFailure(AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * The unsynchronized first read keeps later calls lock-free, and the second check inside the
     * lock stops two threads that both saw null from each creating a manager.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Show gate for interstitials: checks run in the order empty scene, upload policy, new-user
     * avoidance, per-scene insert interval, global insert interval, protection counters, and the
     * first failing check returns false with a debug log. isInsertProtecting comes last because it
     * can rewrite Prefs, so it only runs once every other check has passed.
     */
    public static boolean canShowInsertAd(com.fendalia.app.ad.model.AdConfig config, String scene) {
        if(TextUtils.isEmpty(scene)) {
            return false;
        } else if(!AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene)) {
            return false;
        } else if(config.isNewUserAvoided()) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
            return false;
        } else if(config.isInsertIntervalExceeded(scene)) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1a Ad interval time"));
            return false;
        } else if(com.fendalia.app.ad.model.AdConfig.isInGlobalInsertInterval()) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1a\u5728\u5168\u5c40\u63d2\u5c4f\u95f4\u9694\u5185"));
            return false;
        } else if(isInsertProtecting()) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "insert protecting..."));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Load gate for natives: only upload policy and new-user avoidance apply, so a native can be
     * preloaded while its scene is still inside its show interval; unlike canShowNativeAd an empty
     * scene is not rejected.
     */
    public static boolean canLoadNativeAd(com.fendalia.app.ad.model.AdConfig config, String scene) {
        if(!AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene)) {
            return false;
        } else if(config.isNewUserAvoided()) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds the empty-scene check and the per-scene interval to the native load gate, but has no
     * global interval or protection check.
     */
    public static boolean canShowNativeAd(com.fendalia.app.ad.model.AdConfig config, String scene) {
        if(TextUtils.isEmpty(scene)) {
            return false;
        } else if(!AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene)) {
            return false;
        } else if(config.isNewUserAvoided()) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
            return false;
        } else if(config.isIntervalExceeded(scene)) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1a Ad interval time"));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Same chain as canShowInsertAd without the leading empty-scene check, so an empty scene goes
     * straight to the upload-policy check.
     */
    public static boolean canShowInsertAdStrict(com.fendalia.app.ad.model.AdConfig config, String scene) {

 if(!AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene)) {
    return false;
} else if(config.isNewUserAvoided()) {
    Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
    return false;
} else if(config.isInsertIntervalExceeded(scene)) {
    Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1a Ad interval time"));
    return false;
} else if(com.fendalia.app.ad.model.AdConfig.isInGlobalInsertInterval()) {
    Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1a\u5728\u5168\u5c40\u63d2\u5c4f\u95f4\u9694\u5185"));
    return false;
} else if(isInsertProtecting()) {
    Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "insert protecting..."));
    return false;
} else {
    return true;
}
    }

    // Blocks insert ads for a while once too many were shown within the observe time
    public static boolean isInsertProtecting() {
        // All state sits in the __insert_ad_protection_config__ Prefs file: enable flag, window
        // start, time of the show that reached the cap, observe time (default 1 minute), block
        // duration (default 60 minutes), show count and cap (default 20).
        boolean isEnable = Prefs.getBoolean("KEY_INSERT_AD_PROTECTION_ENABLE", "__insert_ad_protection_config__", false);
        if (isEnable) {
            long firstShowTime = Prefs.getLong("KEY_FIRST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
            // A window start of -1 means no show has been counted since the last reset, so nothing
            // can be blocking.
            if (firstShowTime != -1l) {
                long windowStart = Prefs.getLong("KEY_FIRST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
                long lastShowTime = Prefs.getLong("KEY_LAST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
                long defaultObserveTime = Prefs.getLong("KEY_OBSERVE_TIME", TimeUnit.MINUTES.toMillis(1), "__insert_ad_protection_config__");
                // Elapsed time since the window opened, compared with the observe time below.
                long currentTime = System.currentTimeMillis() - windowStart;
                // If no show ever reached the cap, lastShowTime is -1, so this exceeds any block
                // duration up to the current epoch time and a block is released at once.
                long sinceLastShow = System.currentTimeMillis() - lastShowTime;
                long function_interval = Prefs.getLong("KEY_FUNCTION_INTERVAL", TimeUnit.MINUTES.toMillis(60), "__insert_ad_protection_config__");

                int ads_show_count = Prefs.getInt(0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__");
                int maxAdsCount = Prefs.getInt(20, "KEY_ADS_COUNT", "__insert_ad_protection_config__");
                // Inside the window a block starts only once the count reaches the cap. Example
                // with defaults: 20 inserts in 40 s, then a check at 50 s sets protecting and
                // returns true, and checks keep returning true until 60 minutes after the 20th
                // show. If the first check after the cap comes after the window, the else branch
                // below resets instead.
                if (currentTime < defaultObserveTime) {
                    if (ads_show_count >= maxAdsCount) {
                        Prefs.putBoolean("KEY_IS_PROTECTING", "__insert_ad_protection_config__", true);
                        // The block is measured from KEY_LAST_SHOW_TIME, the show that reached the
                        // cap, not from the window start.
                        if (sinceLastShow < function_interval) {
                            return true;
                        }
                        // Block expired: clear the flag, the count and the window so the next
                        // counted show opens a fresh window.
                        Prefs.putBoolean("KEY_IS_PROTECTING", "__insert_ad_protection_config__", false);
                        Prefs.putInt(0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__");
                        Prefs.putLong("KEY_FIRST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
                        return false;
                    } else return false;
                } else {
                    // Window has run out, but a block set earlier keeps holding until its interval
                    // ends.
                    if (Prefs.getBoolean("KEY_IS_PROTECTING", "__insert_ad_protection_config__", false)) {
                        if (sinceLastShow < function_interval) {
                            return true;
                        }
                        Prefs.putBoolean("KEY_IS_PROTECTING", "__insert_ad_protection_config__", false);
                        Prefs.putInt(0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__");
                        Prefs.putLong("KEY_FIRST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
                        return false;
                    } else {
                        // Window ran out without a block: start over, so counts never carry from
                        // one window into the next.
                        Prefs.putInt(0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__");
                        Prefs.putLong("KEY_FIRST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
                        return false;
                    }
                }
            }
        }
        return false;
    }

    // Blocks open ads for a while once too many were shown within the observe time
    public static boolean isOpenProtecting() {
        // Same logic as isInsertProtecting over the __open_ad_protection_config__ Prefs file;
        // recuShowInsert feeds these keys only for the ad_open_config scene, and canShowOpenAd and
        // showOpenAd read the result.
        boolean isEnable = Prefs.getBoolean("KEY_OPEN_AD_PROTECTION_ENABLE", "__open_ad_protection_config__", false);
        if (isEnable) {
            long firstShowTime = Prefs.getLong("KEY_FIRST_SHOW_TIME", -1l, "__open_ad_protection_config__");
            if (firstShowTime != -1l) {
                long windowStart = Prefs.getLong("KEY_FIRST_SHOW_TIME", -1l, "__open_ad_protection_config__");
                long lastShowTime = Prefs.getLong("KEY_LAST_SHOW_TIME", -1l, "__open_ad_protection_config__");
                long defaultObserveTime = Prefs.getLong("KEY_OBSERVE_TIME", TimeUnit.MINUTES.toMillis(1), "__open_ad_protection_config__");
                long currentTime = System.currentTimeMillis() - windowStart;
                long sinceLastShow = System.currentTimeMillis() - lastShowTime;
                long function_interval = Prefs.getLong("KEY_FUNCTION_INTERVAL", TimeUnit.MINUTES.toMillis(60), "__open_ad_protection_config__");

                int ads_show_count = Prefs.getInt(0, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__");
                int maxAdsCount = Prefs.getInt(20, "KEY_ADS_COUNT", "__open_ad_protection_config__");
                if (currentTime < defaultObserveTime) {
                    if (ads_show_count >= maxAdsCount) {
                        Prefs.putBoolean("KEY_IS_PROTECTING", "__open_ad_protection_config__", true);
                        if (sinceLastShow < function_interval) {
                            return true;
                        }
                        Prefs.putBoolean("KEY_IS_PROTECTING", "__open_ad_protection_config__", false);
                        Prefs.putInt(0, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__");
                        Prefs.putLong("KEY_FIRST_SHOW_TIME", -1L, "__open_ad_protection_config__");
                        return false;
                    } else return false;
                } else {
                    if (Prefs.getBoolean("KEY_IS_PROTECTING", "__open_ad_protection_config__", false)) {
                        if (sinceLastShow < function_interval) {
                            return true;
                        }
                        Prefs.putBoolean("KEY_IS_PROTECTING", "__open_ad_protection_config__", false);
                        Prefs.putInt(0, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__");
                        Prefs.putLong("KEY_FIRST_SHOW_TIME", -1L, "__open_ad_protection_config__");
                        return false;
                    } else {
                        Prefs.putInt(0, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__");
                        Prefs.putLong("KEY_FIRST_SHOW_TIME", -1L, "__open_ad_protection_config__");
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only after both the AppLovin and the Google Mobile Ads flags are set; this class never
     * clears either flag.
     */
    public static boolean isSdkReady() {
        return applovinInitialized.get() && admobInitialized.get();
    }

    /**
     * Fixed-scene form of preloadNative for ad_native_exit_popup, starting the same asynchronous
     * load walk at index 0.
     */
    public final void preloadExitNative(Context context) {
        if (!isSdkReady()) {
            Logger.debugJoined("ADManager", "\u5e7f\u544aSDK\u672a\u5168\u90e8\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u7ec8\u6b62\u672c\u6b21Native AD \u9884\u52a0\u8f7d -> ad_native_exit_popup");
            return;
        }
        AdConfig.AdType adType = AdConfig.AdType.NATIVE;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adType, ("ad_native_exit_popup"));
        boolean canLoadNative = canLoadNativeAd(config, "ad_native_exit_popup");
        if (!canLoadNative) return;
        recuLoadNative(context, config.adIds, "ad_native_exit_popup", 0);
    }
    /**
     * Returns at once after starting the walk; each failed entry continues through
     * NativeLoadCallback.onFailure at the next index until one loads or the list ends.
     */
    public final void preloadNative(Context context, String scene) {
        if (!isSdkReady()) {
            Logger.debugJoined("ADManager", StringFormatter.format("\u5e7f\u544aSDK\u672a\u5168\u90e8\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u7ec8\u6b62\u672c\u6b21Native AD \u9884\u52a0\u8f7d -> ", scene));
            return;
        }

        AdConfig.AdType adType = AdConfig.AdType.NATIVE;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adType, (scene));
        boolean canLoadNative = canLoadNativeAd(config, scene);
        if (!canLoadNative) return;

        recuLoadNative(context, config.adIds, scene, 0);
    }
    /**
     * Returns false without calling loadCallback when the gate rejects the scene; otherwise
     * returns the result of recuShowNative, which calls loadCallback.onFailure when no entry is
     * ready.
     */
    public final boolean showNative(Context context, FrameLayout frameLayout, LoadCallback loadCallback, AdConfig.AdLayoutType adLayoutType, String scene) {
        AdConfig.AdType adtype = AdConfig.AdType.NATIVE;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adtype, scene);
        boolean canShow = canShowNativeAd(config, scene);
        if (!canShow) {
            return false;
        } else {
            return recuShowNative(context, config.adIds, scene, 0, frameLayout, adLayoutType, loadCallback);
        }
    }
    /**
     * Shows the first interstitial whose adapter reports it enabled, with an empty extra; a true
     * result also means the show was counted in the protection Prefs.
     */
    public final boolean showInsert(Context context, String scene) {
       com.fendalia.app.ad.model.AdConfig adConfig= getAdConfig(AdConfig.AdType.INSERT, scene);
        boolean canShow = canShowInsertAd(adConfig, scene);
        if (!canShow) {
            return false;
        } else {
            return recuShowInsert(context, adConfig.adIds, scene, "", 0);
        }
    }
    /**
     * Availability check only: same gate as showInsert, then recuCheckNative, which asks each
     * adapter isInsertEnabled and neither shows nor counts. The gate can still reset protection
     * counters through isInsertProtecting.
     */
    public final boolean hasInsertAvailable(String scene) {
        AdConfig.AdType adtype = AdConfig.AdType.INSERT;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adtype, scene);
        boolean canShow = canShowInsertAd(config, scene);
        if (!canShow) {
            return false;
        } else {
            return recuCheckNative(config.adIds, scene, 0);
        }
    }
    /**
     * Like showInsert but gated by canShowInsertAdStrict, which lets an empty scene reach the
     * later checks.
     */
    public final boolean showInsertStrict(Context context, String scene) {
        AdConfig.AdType adtype = AdConfig.AdType.INSERT;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adtype, scene);
        boolean canShow = canShowInsertAdStrict(config, scene);
        if (!canShow) {
            return false;
        } else {
            return recuShowInsert(context, config.adIds, scene, "", 0);
        }
    }

    /**
     * The check applied to each entry is isInsertEnabled; returns true at the first adapter that
     * reports the scene enabled and false when the list ends.
     */
    public final boolean recuCheckNative(List<AdInfo> list, String scene, int i) {
        if (list == null || i >= list.size()) return false;
        AdInfo pair = (AdInfo) list.get(i);
        // A null entry ends the walk with false instead of skipping to the next entry.
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadNative pair is null");
            return false;
        }
        AdManagerBase adapter = adapters.get(pair.source);
        if (adapter == null) return recuCheckNative(list, scene, i + 1);
        if (adapter.isInsertEnabled(scene, pair.adId)) return true;
        String builder = CommonPairUtils.newBuilderPair(scene, " ").append(adapter.getClass().getName()).append(" unavailable, try next").toString();
        Logger.debugJoined("ADManager", builder);
        return recuCheckNative(list, scene, i + 1);
    }

    /**
     * No SDK-ready check here, unlike the native and insert preloads; canShowBanner includes the
     * per-scene interval, so no banner is preloaded while the scene is inside it. getAdConfig runs
     * twice, in the gate and here, re-reading the remote config each time.
     */
    public final void preloadBanner(Context context, String scene) {
        if (!canShowBanner(scene)) {
            return;
        }
        AdConfig.AdType adType = AdConfig.AdType.BANNER;
        com.fendalia.app.ad.model.AdConfig  config = getAdConfig(adType, scene);
        recuLoadBanner(context, config.adIds, scene, 0);
    }
    /**
     * Banner gate: upload policy, new-user avoidance and the per-scene interval, in that order; an
     * empty scene is not rejected and is checked against the default config.
     */
    public final boolean canShowBanner(String scene) {
        AdConfig.AdType adtype = AdConfig.AdType.BANNER;
        com.fendalia.app.ad.model.AdConfig  config = getAdConfig(adtype, scene);
        boolean canShow = AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene);
        if (!canShow) {
            return false;
        } else if(config.isNewUserAvoided()) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
            return false;
        } else if(config.isIntervalExceeded(scene)) {
            Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1a Ad interval time"));
            return false;
        } else {
            return true;
        }
    }
    /**
     * One entry is handed to its adapter per step, and the NativeLoadCallback built for that index
     * resumes the walk at index + 1 on failure, so the next entry is only tried after the previous
     * one reports failure.
     */
    public final void recuLoadNative(Context context, List<AdInfo> pairs, String scene, int index) {
        if (pairs == null || index >= pairs.size()) return;
        AdInfo pair = (AdInfo) pairs.get(index);
        // A null entry logs and stops the walk; later entries are not tried.
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadNative pair is null");
        } else {
            AdManagerBase adapter = (adapters.get(pair.source));
            if (adapter == null) {
                // Entries whose source has no adapter are skipped synchronously, so a list of
                // unknown sources ends inside this call without any callback.
                recuLoadNative(context, pairs, scene, index + 1);
                return;
            }
            NativeLoadCallback callback = new NativeLoadCallback(index, context, this, scene, pairs);

            adapter.showNative(context, scene, pair.adId, callback);
        }

    }
    /**
     * Insert counterpart of recuLoadNative; InsertLoadCallback resumes at i + 1 on failure and
     * notifies insertListeners on success.
     */
    public final void recuLoadInsert(Context context, List<AdInfo> list, String scene, int i) {
        if (list == null || i >= list.size()) return;
        AdInfo pair = (AdInfo) list.get(i);
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadInsert get pair is null");
        } else {
            AdManagerBase adapter = (adapters).get(pair.source);
            if (adapter == null) {
                recuLoadInsert(context, list, scene, i + 1);
                return;
            }
            InsertLoadCallback insertLoadCallback = new InsertLoadCallback(i, context, this, scene, list);
            adapter.showInsert(context, scene, pair.adId, insertLoadCallback);
        }


    }
    /**
     * Banner counterpart of recuLoadNative, continued through BannerLoadCallback.
     */
    public final void recuLoadBanner(Context context, List<AdInfo> pairs, String scene, int index) {
        if (pairs == null || index >= pairs.size()) return;
        AdInfo pair = (AdInfo) pairs.get(index);
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadBanner pair is null");
        } else {
            AdManagerBase adapter = (adapters).get(pair.source);
            if (adapter == null) {
                recuLoadBanner(context, pairs, scene, index + 1);
                return;
            }
            BannerLoadCallback bannerLoadCallback = new BannerLoadCallback(index, context, this, scene, pairs);
            adapter.showBanner(context, scene, pair.adId, bannerLoadCallback);
        }
    }
    /**
     * Loads for the fixed ad_open_config scene; canShowOpenAd decides whether to start, and unlike
     * showOpenAd the per-scene interval is not checked.
     */
    public final void loadOpenAd(Context context) {
        AdConfig.AdType adtype = AdConfig.AdType.OPEN_AD;
        String scene = "ad_open_config";
       com.fendalia.app.ad.model.AdConfig config = getAdConfig(adtype, scene);
        boolean canShow = canShowOpenAd();
        if (!canShow) return;
        recuLoadOpenAd(context, config.adIds, scene, 0);
    }
    /**
     * Open-ad load walk; OpenAdLoadCallback resumes at i + 1 on failure, and a null entry returns
     * at once.
     */
    public final void recuLoadOpenAd(Context context, List<AdInfo> list, String scene, int i) {
        if (list == null || i >= list.size()) return;
        AdInfo pair = (AdInfo) list.get(i);
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadOpenAd get pair is null");
            return;
        }
        AdManagerBase adapter = adapters.get(pair.source);
        if (adapter == null) {
            recuLoadOpenAd(context, list, scene, i + 1);
            return;
        }
        OpenAdLoadCallback openAdLoadCallback = new OpenAdLoadCallback(i, context, this, scene, list);
        adapter.showOpenAd(context, scene, pair.adId, openAdLoadCallback);
    }

    /**
     * Ignores null; ArrayList.remove drops only the first matching entry, so a listener added
     * twice stays registered once.
     */
    public final void removeAdListener(AdClickListener adClickListener) {
        if (adClickListener != null) {
            adListeners.remove(adClickListener);
        }
    }

    /**
     * Answers whether an open ad can be shown now and shows nothing itself: gate, per-scene
     * interval, protection, then recuCheckOpenAd, which alone reports a failure reason when
     * logFailure is true.
     */
    public final boolean showOpenAd(boolean logFailure) {
        AdConfig.AdType adType = AdConfig.AdType.OPEN_AD;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adType, ("ad_open_config"));
        if (!canShowOpenAd()) return false;
        if (config.isIntervalExceeded("ad_open_config")) {
            Logger.debugJoined("ADManager", "ad_open_config\uff1a\u5728\u8be5\u5e7f\u544a\u4f4d\u95f4\u9694\u65f6\u95f4\u5185");
            return false;
        } else if (isOpenProtecting()) {
            Logger.debugJoined("ADManager", "open protecting: ");
            return false;
        } else {
            return recuCheckOpenAd(config.adIds, 0, logFailure);
        }
    }

    /**
     * Synchronous availability walk for ad_open_config that returns true at the first adapter
     * reporting isInsertEnabled; when the list runs out it can log why to analytics.
     */
    public final boolean recuCheckOpenAd(List list, int i, boolean logFailure) {
        boolean loadFailed = true;
        if (list != null && i < list.size()) {
            AdInfo pair = (AdInfo) list.get(i);
            // A null entry returns false before the reporting block, so no reason is logged for
            // it.
            if (pair == null) {
                Logger.errorJoined("ADManager", "Insert pair is null");
                return false;
            }
            AdManagerBase adapter = adapters.get(pair.source);
            if (adapter == null) {
                return recuCheckOpenAd(list, i + 1, logFailure);
            }
            if (!adapter.isInsertEnabled("ad_open_config", pair.adId)) {
                Logger.debugJoined("ADManager", "ad_open_config " + adapter.getClass().getName() + " unavailable, try next");
                return recuCheckOpenAd(list, i + 1, logFailure);
            }
            return true;
        }
        // Reports why no open ad could be shown
        if (logFailure) {
            // Reason selection: sdk_failed while the SDKs are not both ready; with a list and
            // ready SDKs the first entry decides between load_failed and loading; a null list with
            // ready SDKs gives load_failed. Example: the first adapter resolves a non-empty id and
            // createAd reports isLoadFailed false, so the event carries loading.
            String reason = "sdk_failed";
            if (list != null) {
                if (isSdkReady()) {
                    // Only the first entry is inspected; if it is null or has no adapter,
                    // loadFailed stays true and the reason is load_failed.
                    AdInfo firstPair = (AdInfo) list.get(0);
                    if (firstPair != null) {
                        AdManagerBase adapter = adapters.get(firstPair.source);
                        if (adapter != null) {
                            String resolveAdId = adapter.resolveAdId("ad_open_config", firstPair.adId);
                            // An empty resolved id is reported as loading, not as a failed load.
                            if (TextUtils.isEmpty(resolveAdId)) {
                                loadFailed = false;
                            } else {
                                AdConfig.AdType openType = AdConfig.AdType.OPEN_AD;
                                // For AdPlacementRegistry and AdConfigRegistry adapters the ad is
                                // looked up with type INSERT; the other adapters use OPEN_AD.
                                loadFailed = adapter.createAd(adapter instanceof AdPlacementRegistry || adapter instanceof AdConfigRegistry ? AdConfig.AdType.INSERT : openType, resolveAdId,
                                        "ad_open_config").isLoadFailed();
                            }
                        }
                    }
                    if (loadFailed) {
                        reason = "load_failed";
                    } else {
                        reason = "loading";
                    }
                }
                AnalyticsManager.logEventWithExtra("Ad_load", "open_show_failed", reason);
            } else {
                String noListReason = isSdkReady() ? "load_failed" : reason;
                AnalyticsManager.logEventWithExtra("Ad_load", "open_show_failed", noListReason);
            }
        }
        return false;
    }

    /**
     * Base open-ad gate: the config's openUploadPolicy checked under the OpenAd tag, new-user
     * avoidance, then open protection; there is no interval check here, which showOpenAd and
     * isOpenAdAllowed add.
     */
    public final boolean canShowOpenAd() {
        AdConfig.AdType adType = AdConfig.AdType.OPEN_AD;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adType, "ad_open_config");
        AdConfig.AdType adType2 = AdConfig.AdType.OPEN_AD;
        boolean checkUploadPolicy = AttributionUtils.checkUploadPolicy(getAdConfig(adType2, "ad_open_config").openUploadPolicy, "ADManager", "OpenAd");
        if (!checkUploadPolicy) return false;
        if (config.isNewUserAvoided()) {
            Logger.debugJoined("ADManager", "ad_open_config\uff1a\u65b0\u7528\u6237\u5c4f\u853d");
            return false;
        } else if (isOpenProtecting()) {
            Logger.debugJoined("ADManager", "open protecting: ");
            return false;
        } else {
            return true;
        }
    }
    /**
     * Static so load callbacks can reach the listener list through the manager they hold; each
     * non-null listener gets its own AdLoadedRunnable with code 0 on the main thread.
     */
    public static void notifyInsertLoaded(AdManager manager, String scene) {
        ArrayList<AdEventListener> insertListeners = manager.insertListeners;
        if (insertListeners != null && insertListeners.size() > 0) {
            final Iterator<AdEventListener> it = (insertListeners).iterator();
            while (it.hasNext()) {
                final AdEventListener next = it.next();
                if (next != null) {
                    manager.mainHandler.post(new AdLoadedRunnable(next, scene, 0));
                }
            }
        }
    }

    /**
     * Nulls are dropped; the same listener can be added more than once and is then notified once
     * per entry.
     */
    public final void addAdListener(AdClickListener adClickListener) {
        if (adClickListener != null) {
            adListeners.add(adClickListener);
        }
    }

    /**
     * Posts one DeferredAction with code 13 per listener to the main thread; nothing runs on the
     * calling thread.
     */
    public final void notifyAdListeners(String scene) {
        if (!adListeners.isEmpty()) {
            final Iterator<AdClickListener> it = adListeners.iterator();
            while (it.hasNext()) {
                final AdClickListener next = it.next();
                mainHandler.post(new DeferredAction(13, next, scene));
            }
        }
    }

    /**
     * Builds the AdConfig for a scene from the remote config string, falling back to
     * AdConfig.defaultConfig when the string is empty or unparsable, the entry is missing or
     * invalid, or no entry has an adapter. The string is fetched, decoded and parsed on every
     * call, so callers that ask twice do the work twice.
     */
    public final com.fendalia.app.ad.model.AdConfig getAdConfig(AdConfig.AdType adType, String scene) {
        if (TextUtils.isEmpty(scene)) {
            return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
        }
        String configKey;

        // install scenes use the remote config of the matching residual scenes
        switch(scene) {
            case "ad_smallnative_install":
                configKey = "ad_smallnative_residual";
                break;
            case "ad_bignative_install":
                configKey = "ad_bignative_residual";
                break;
            case "ad_native_install":
                configKey = "ad_native_residual";
                break;
            case "ad_insert_install":
                configKey = "ad_insert_residual";
                break;
                default:
                    configKey = scene;
        };

        com.fendalia.app.ad.model.AdConfig config = null;
        String string = RemoteConfigHelper.getRemoteString();
        string = RemoteConfigHelper.decodeConfigString(string);
        // An empty decoded string means there is no remote config to read.
        if(TextUtils.isEmpty(string)) {
            return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
        } else {
            String json = null;
            String sss = "";
            try {
                JSONObject jsonObject = new JSONObject(string);
                
                // configKey is what is looked up in the JSON, while every default below is still
                // built from the original scene.
                JSONObject firebaseConfig = jsonObject.optJSONObject(configKey);
                if (firebaseConfig != null) {
                    sss = firebaseConfig.toString();
                    json =sss;
                }
            }catch (Exception e) {
                Logger.debugJoined("ADManager", scene + " The server AD json config is Exception, using default");
                return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
            }


            if(TextUtils.isEmpty(json)) {
                Logger.debugJoined("ADManager", scene + " The server AD json config is null or invalid, using default");
                return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
            } else {
                // fromJson returning null is treated like a missing entry.
                config = (com.fendalia.app.ad.model.AdConfig) JsonMapper.fromJson(com.fendalia.app.ad.model.AdConfig.class, json);
                if (config == null) {
                    Logger.debugJoined("ADManager", scene + " AdDataModel is null, The server AD config is null or invalid, using default");
                    return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
                }else if ("ad_open_config".equals(scene)) {
                    if (AttributionUtils.isBuyUser()) {
                        config.adIds = config.naturalAdIds;
                    } else {
                        config.adIds = config.defaultAdIds;
                    }
                }

                    // Also catches an open-ad config whose chosen list was missing.
                    if(config.adIds == null) {
                    Logger.debugJoined("ADManager", scene + " adIds is null,  The server AD config is null or invalid, using default");
                    return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
                }

                // the config is used once any of its sources has an adapter
                for (AdInfo sourcePair : config.adIds) {
                    if (sourcePair != null && adapters.get(sourcePair.source) != null) {
                        List<AdInfo> adIds = config.adIds;
                        int newUserHours = config.newUserHours;
                        // Id selection runs over the whole list, including entries whose source
                        // has no adapter, and edits adId in place on the parsed config.
                        for (AdInfo adInfo : adIds) {
                            if (adInfo == null) {
                                Logger.debugJoined("ADManager", "selectCorrectADID: sourceAdId unavailable, try next");
                                continue;
                            }
                            // Install age is recomputed for each entry; with newUserHours 0 any
                            // positive install age counts as an old user.
                            long sinceInstall = System.currentTimeMillis() - InstallTimeHelper.getInstallTime();
                            long newUserMillis = TimeUnit.HOURS.toMillis(newUserHours);
                            String fallbackAdId = "";
                            // Old user: keep adId, and fill only an empty one from newUserAdId, or
                            // with an empty string when both are empty.
                            if (sinceInstall > newUserMillis) {
                                if (TextUtils.isEmpty(adInfo.adId)) {
                                    if (!TextUtils.isEmpty(adInfo.newUserAdId)) {
                                        fallbackAdId = adInfo.newUserAdId;
                                    }
                                    adInfo.adId = fallbackAdId;
                                }
                                continue;
                            }
                            // New user: the first entry with a newUserAdId switches to it and
                            // stops the loop. Example: newUserHours 24, installed 2 hours ago,
                            // entries A(adId a, no newUserAdId) and B(adId b, newUserAdId nb): A
                            // keeps a, B becomes nb, and entries after B are not visited.
                            if (!TextUtils.isEmpty(adInfo.newUserAdId)) {
                                adInfo.adId = adInfo.newUserAdId;
                                break;
                            }
                            // A new-user entry with neither id gets an empty adId instead of null.
                            if (TextUtils.isEmpty(adInfo.adId)) {
                                adInfo.adId = "";
                            }
                        }
                        return config;
                    }
                }
                Logger.debugJoined("ADManager", scene + " The server AD config is null or invalid, using default");
                return com.fendalia.app.ad.model.AdConfig.defaultConfig(adType, scene);
            }
        }
    }
    /**
     * Starts AppLovin and Google Mobile Ads at most once; readiness is not reported here but read
     * later through isSdkReady, so call this before the native and insert preloads, which return
     * early until both flags are set.
     */
    public final void initSdk(Application application) {
        if (initCalled.getAndSet(true)) {
            return;
        }

        // Static guard, so another AdManager instance cannot start the SDKs a second time.
        if (sdkInitStarted) {
            return;
        }
        sdkInitStarted = true;
        Logger.loggingEnabled = false;
        // Start time that showSplashOpenAd uses for costTime.
        sdkInitTime = System.currentTimeMillis();
        Logger.debugJoined("ADManager", "Applovin SDK init\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");

        // Debug Prefs flag that enables the AppLovin terms-and-privacy flow with GDPR as the debug
        // geography, taking the policy and terms URIs from Config; otherwise the default AppLovin
        // instance is used.
        boolean isEea_UK_User = Prefs.getBoolean("key_debug_is_eea_and_uk_user", "__global_config__", false);
        if (isEea_UK_User) {
            AppLovinSdkSettings settings = new AppLovinSdkSettings(application);
            settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
            settings.getTermsAndPrivacyPolicyFlowSettings().setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR);

            String privacyPolicy = Config.defaultText;
            String termsOfService = Config.fallbackText;
            settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse(privacyPolicy));
            settings.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri(Uri.parse(termsOfService));
            AppLovinSdk sdk = AppLovinSdk.getInstance(settings, application);
            sdk.setMediationProvider("max");
        } else {
            AppLovinSdk sdk1 = AppLovinSdk.getInstance(application);
            sdk1.setMediationProvider("max");
        }

        // Both initialize calls return without waiting; completion is delivered to the two
        // listener objects.
        AppLovinSdk.initializeSdk(application,new AppLovinInitListener(this));
        Logger.debugJoined("ADManager", "--------ADMOB\u5e7f\u544aSDK\u5f00\u59cb\u521d\u59cb\u5316-------");
        MobileAds.initialize(application, new AdInitListener(this));

    }
    /**
     * canShowOpenAd plus the per-scene interval; it does not walk adapters, so it can be true
     * while no open ad is ready.
     */
    public final boolean isOpenAdAllowed() {
        AdConfig.AdType adType = AdConfig.AdType.OPEN_AD;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adType, ("ad_open_config"));
        if (!canShowOpenAd()) return false;

        if (config.isIntervalExceeded("ad_open_config")) {
            Logger.debugJoined("ADManager", "ad_open_config\uff1a\u5728\u8be5\u5e7f\u544a\u4f4d\u95f4\u9694\u65f6\u95f4\u5185");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Synchronous banner show walk; an entry is skipped when its adapter is missing or
     * isBannerEnabled fails for the raw adId.
     */
    public final boolean recuShowBanner(Context context, List list, String scene, int i, ViewGroup viewGroup, LoadCallback loadCallback) {
        if (list == null || i >= list.size()) return false;
        AdInfo pair = (AdInfo) list.get(i);
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuShowBanner pair is null");
            return false;
        }
        AdManagerBase adapter = adapters.get(pair.source);
        if (adapter == null) return recuShowBanner(context, list, scene, i + 1, viewGroup, loadCallback);
        if (!adapter.isBannerEnabled(scene, pair.adId)) return recuShowBanner(context, list, scene, i + 1, viewGroup, loadCallback);
        // From here every branch returns true, so the result tells the caller an enabled adapter
        // was reached; show is called only when the resolved id is non-empty and also enabled.
        String resolveAdId = adapter.resolveAdId(scene, pair.adId);
        if (TextUtils.isEmpty(resolveAdId)) {
            Logger.errorJoined("ADManager", "show BANNER ad id is empty!");
            return true;
        } else if (!adapter.isBannerEnabled(scene, resolveAdId)) {
            Logger.errorJoined("ADManager", StringFormatter.format("show BANNER failed. isNativeEnable:false, scene:", scene));
            return true;
        } else {
            adapter.createAd(AdConfig.AdType.BANNER, resolveAdId, scene).show(context, viewGroup, scene, loadCallback);
            return true;
        }
    }

    /**
     * Synchronous show walk: the first entry whose adapter reports isInsertEnabled is shown via
     * showInsertWithScene with extra and counted, and the walk returns true without trying later
     * entries.
     */
    public final boolean recuShowInsert(Context context, List<AdInfo> list, String scene, String extra, int i) {
        if (list == null || i >= list.size()) return false;
        AdInfo pair = (AdInfo) list.get(i);
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadInsert pair is null");
            return false;
        }

        AdManagerBase adapter = (adapters).get(pair.source);
        if (adapter == null) return recuShowInsert(context, list, scene, extra, i + 1);
        if (!adapter.isInsertEnabled(scene, pair.adId)) {
            String builder = CommonPairUtils.newBuilderPair(scene, " ").append(adapter.getClass().getName()).append(" unavailable, try next").toString();
            Logger.debugJoined("ADManager", builder);
            return recuShowInsert(context, list, scene, extra, i + 1);
        }

        // The count below runs after the show call whatever that call does, so each true result
        // adds one show to a protection window.
        adapter.showInsertWithScene(context, scene, pair.adId, extra);
        // count shown ads for the protection checks
        if ("ad_open_config".equals(scene)) {
            long firstShowTime = Prefs.getLong("KEY_FIRST_SHOW_TIME", -1l, "__open_ad_protection_config__");
            // The first counted show opens the observe window the protection checks measure from.
            if (firstShowTime == -1l) {
                Prefs.putLong("KEY_FIRST_SHOW_TIME", System.currentTimeMillis(), "__open_ad_protection_config__");
            }
            int open_show_count = Prefs.getInt(0, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__") + 1;
            int openMaxCount = Prefs.getInt(20, "KEY_ADS_COUNT", "__open_ad_protection_config__");
            // KEY_LAST_SHOW_TIME is written only when the count equals the cap exactly, e.g. on
            // the 20th show with the default cap, and the block duration runs from it; shows past
            // the cap do not move it.
            if (open_show_count == openMaxCount) {
                Prefs.putLong("KEY_LAST_SHOW_TIME", System.currentTimeMillis(), "__open_ad_protection_config__");
            }
            Prefs.putInt(open_show_count, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__");
        } else {
            long firstShowTime = Prefs.getLong("KEY_FIRST_SHOW_TIME", -1l, "__insert_ad_protection_config__");
            if (firstShowTime == -1l) {
                Prefs.putLong("KEY_FIRST_SHOW_TIME", System.currentTimeMillis(), "__insert_ad_protection_config__");
            }
            int open_show_count = Prefs.getInt(0, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__") + 1;
            int openMaxCount = Prefs.getInt(20, "KEY_ADS_COUNT", "__insert_ad_protection_config__");
            if (open_show_count == openMaxCount) {
                Prefs.putLong("KEY_LAST_SHOW_TIME", System.currentTimeMillis(), "__insert_ad_protection_config__");
            }
            Prefs.putInt(open_show_count, "KEY_ADS_SHOW_COUNT", "__insert_ad_protection_config__");
        }
        return true;
    }

    /**
     * Synchronous native show walk; loadCallback must be non-null because it is called when the
     * list runs out. An entry is skipped when its adapter is missing, its resolved id is empty, or
     * the created ad is not ready.
     */
    public final boolean recuShowNative(Context context, List list, String scene, int i, FrameLayout frameLayout, AdConfig.AdLayoutType adLayoutType, LoadCallback loadCallback) {
        if (list == null || i >= list.size()) {
            Logger.debugJoined("ADManager", "out of priority size");
            loadCallback.onFailure();
            return false;
        }
        AdInfo pair = (AdInfo) list.get(i);
        // A null entry returns false without calling loadCallback.
        if (pair == null) {
            Logger.errorJoined("ADManager", "recuLoadNative pair is null");
            return false;
        }
        AdManagerBase adapter = (adapters.get(pair.source));
        if (adapter == null) {
            return recuShowNative(context, list, scene, i + 1, frameLayout, adLayoutType, loadCallback);
        }
        String resolveAdId = adapter.resolveAdId(scene, pair.adId);
        AdConfig.AdType adType = AdConfig.AdType.NATIVE;
        if (TextUtils.isEmpty(resolveAdId) || !adapter.createAd(adType, resolveAdId, scene).isReady()) {
            String positionKey = CommonPairUtils.newBuilderPair(scene, " ").append(adapter.getClass().getName()).append("").toString();
            Logger.debugJoined("ADManager", positionKey);
            return recuShowNative(context, list, scene, i + 1, frameLayout, adLayoutType, loadCallback);
        }

        // resolveAdId and createAd are called a second time here for the actual show.
        adapter.createAd(adType, adapter.resolveAdId(scene, pair.adId), scene).showNative(context, frameLayout, loadCallback, adLayoutType, scene);
        return true;
    }

    /**
     * Starts the open-ad load at splash only when enough of the allowed wait remains after SDK
     * start-up. The limit is the Prefs splash duration in seconds, replaced by the config's
     * loadingSeconds when isOpenAdAllowed, with any value under 2 raised to 2000 ms.
     */
    public final void showSplashOpenAd() {
        if (isSdkReady()) {
            long costTime = System.currentTimeMillis() - this.sdkInitTime;
            int splashFallbackTime = Prefs.getInt(2, "key_splash_ad_loading_duration", null);
            long limitTime = splashFallbackTime < 2 ? 2000L : splashFallbackTime * 1000L;
            boolean isAdAllowed = this.isOpenAdAllowed();
            if (isAdAllowed) {
                com.fendalia.app.ad.model.AdConfig adConfig = getInstance().getAdConfig(AdConfig.AdType.OPEN_AD, "ad_open_config");
                int loadingSeconds = adConfig.loadingSeconds;

                limitTime = loadingSeconds < 2 ? 2000L : loadingSeconds * 1000L;
            }

            // Needs 2000 ms to spare: with loadingSeconds 5 the limit is 5000 ms, so SDKs ready
            // 2500 ms after initSdk give 4500 < 5000 and load, while 3200 ms gives 5200 and skips.
            // At the 2000 ms floor a non-negative costTime never passes.
            boolean isSplashFinishable = costTime + 2000L < limitTime;
            boolean shouldPreload = isSplashFinishable;
            if (shouldPreload) {
                Context appContext = AppContextHolder.getAppContext();
                this.loadOpenAd(appContext);
            }
        }
    }
    /**
     * Insert preload gate: SDK readiness, upload policy, new-user avoidance and protection, with
     * neither interval check, so an interstitial can be loaded while its scene or the global
     * interval still blocks showing it.
     */
    public final void preloadInsertAd(Context context, String scene) {
        if (!isSdkReady()) {
            Logger.debugJoined("ADManager", StringFormatter.format("\u5e7f\u544aSDK\u672a\u5168\u90e8\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u7ec8\u6b62\u672c\u6b21Insert AD \u9884\u52a0\u8f7d -> ", scene));
            return;
        };
        AdConfig.AdType adType = AdConfig.AdType.INSERT;
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(adType, scene);
        boolean canLoadInsert = true;
        if (AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene)) {
            if (config.isNewUserAvoided()) {
                Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
                canLoadInsert = false;
            } else if (isInsertProtecting()) {
                Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "insert protecting..."));
                canLoadInsert = false;
            }
        } else {
            canLoadInsert = false;
        }
        if (!canLoadInsert) return;

        recuLoadInsert(context, config.adIds, scene, 0);
    }

    /**
     * Same gate and load walk as preloadInsertAd.
     */
    public final void preloadInsertAdChecked(Context context, String scene) {
        if (!isSdkReady()) {
            Logger.debugJoined("ADManager", StringFormatter.format("\u5e7f\u544aSDK\u672a\u5168\u90e8\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u7ec8\u6b62\u672c\u6b21Insert AD \u9884\u52a0\u8f7d -> ", scene));
            return;
        }
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(AdConfig.AdType.INSERT, scene);
        boolean canLoadInsert = true;
        if (AttributionUtils.checkUploadPolicy(config.uploadPolicy, "ADManager", scene)) {
            if (config.isNewUserAvoided()) {
                Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "\uff1aAd new user avoid"));
                canLoadInsert = false;
            } else if (isInsertProtecting()) {
                Logger.debugJoined("ADManager", CommonPairUtils.concatPair(scene, "insert protecting..."));
                canLoadInsert = false;
            }
        } else {
            canLoadInsert = false;
        }
        if (!canLoadInsert) {
            return;
        }
        recuLoadInsert(context, config.adIds, scene, 0);
    }
    /**
     * Calls loadOpenAd only when the first entry of the open-ad config comes from the given source
     * key; source must be non-null because equals is called on it.
     */
    public final void showOpenAdIfMatch(String source) {
        com.fendalia.app.ad.model.AdConfig config = getAdConfig(AdConfig.AdType.OPEN_AD, "ad_open_config");
        boolean isAdAvailable = config.adIds != null && config.adIds.size() > 0;
        boolean shouldLoad = isAdAvailable && config.adIds.get(0) != null && source.equals(((AdInfo) config.adIds.get(0)).source);
        if (shouldLoad) {
            Context context = AppContextHolder.getAppContext();
            loadOpenAd(context);
        }
    }
}
