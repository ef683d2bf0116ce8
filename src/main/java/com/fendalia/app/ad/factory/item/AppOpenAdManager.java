/*
 * Loads, caches and shows a single AdMob app-open ad for one ad unit, and refuses other ad types.
 * load() starts a request only when none is in flight and no fresh ad is cached. It arms a
 * 15-second timeout that reports failure through the stored callback and passes SDK results to
 * AdLoadTask on the main thread. Freshness is judged in isReady and isExpired by comparing the
 * wrapper's creation time with a 235-minute limit. show() needs an Activity, consumes the cached
 * ad so it displays once, and lets AppOpenShowCallback report display events using the placement
 * it records.
 */
package com.fendalia.app.ad.factory.item;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mellenex.support.AdConfig.AdLayoutType;
import com.mellenex.support.AdConfig.AdType;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.BaseAdManager;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.PendingRunnable;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

/**
 * 开屏广告管理器（AdMob AppOpenAd）
 * - 加载/缓存/过期检查/展示/回调封装
 */
public class AppOpenAdManager extends BaseAdManager {

    /**
     * Holds the loaded ad; it is cleared to null by each successful show.
     */
    public CachedAppOpenAd cachedAd;
    /**
     * Show action of the latest successful show; AppOpenShowCallback reads it for its log lines
     * and its dismissal event.
     */
    public String placement;

    /**
     * True while a request is in flight; load() ignores calls while it is set, and the timeout
     * task clears it.
     */
    public boolean loading = false;
    /**
     * Timeout armed by load(); its pendingTask holds that call's callback, and it runs 15 seconds
     * later unless cancelled first.
     */
    public final PendingRunnable loadTimeout = new PendingRunnable() {
        @Override
        public final void run() {
            AppOpenAdManager appOpenAdManager = AppOpenAdManager.this;
            // Setting timedOut and clearing loading lets the next load() call start a fresh
            // request, since load() refuses while loading is true.
            appOpenAdManager.timedOut = true;
            appOpenAdManager.loading = false;
            ThreadUtils.cancel(this);
            // The callback is cleared after use so a second run of this task cannot report failure
            // again.
            AdLoadCallback loadCallback = this.pendingTask;
            if (loadCallback != null) {
                loadCallback.onFailure();
            }
            this.pendingTask = null;
            Logger.debugJoined("AdManager", appOpenAdManager.formatMessage("AdMob_AD_Open load_failed") + " Error code: 999 internet timeout!");
        }
    };

    public AppOpenAdManager(AdType adType, String adUnitId, String displayName) {
        super(adType, adUnitId, displayName);
    }

    // A cached ad counts as expired when it is missing or was loaded 235 minutes ago or earlier
    @Override
    public final boolean isExpired() {
        // A null cache entry gives false here and in isReady; when an entry exists the two methods
        // are exact opposites. For example, an ad loaded 234 minutes ago is ready, while at 235
        // minutes (14,100,000 ms) it is expired.
        CachedAppOpenAd cachedAd = this.cachedAd;
        return cachedAd != null
                && (cachedAd.ad == null || System.currentTimeMillis() - cachedAd.loadedAtMillis >= TimeUnit.MINUTES.toMillis(235L));
    }

    @Override
    public final boolean isReady() {
        CachedAppOpenAd cachedAd = this.cachedAd;
        return cachedAd != null
                && !(cachedAd.ad == null || System.currentTimeMillis() - cachedAd.loadedAtMillis >= TimeUnit.MINUTES.toMillis(235L));
    }

    @Override
    public final boolean isBackgroundAllowed() {
        return false;
    }

    @Override
    public final void preload(@NonNull Context context, @NonNull AdLoadCallback loadCallback) {

    }

    @Override
    public final void load(@NonNull Context context, @NonNull AdLoadCallback loadCallback) {
        // This branch neither loads nor invokes the callback, so a caller passing a non-open type,
        // or calling during a load, gets no reply from this call.
        if (this.adType != AdType.OPEN_AD || loading) {
            String prefix = "ADManager";
            Logger.debugJoined(prefix, "AdMob_Ad_Open 正在加载中 返回...");
        } else if (isReady()) {
            String status = "ADManager";
            Logger.debugJoined(status, displayName + " AdMob_Ad_Open 已经加载完毕，返回", adUnitId);
            loadCallback.onSuccess();
        } else {
            String status = "ADManager";
            Logger.debugJoined(status, formatMessage("AdMob_Ad_Open_loading"), adUnitId);
            // loading and timedOut are reset before the request so that the timeout and the result
            // handling start from a clean state for this attempt.
            loading = true;
            timedOut = false;
            AppOpenAd.AppOpenAdLoadCallback loadCallbackJB = new AppOpenLoadCallback() {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Both results are moved to the main thread as AdLoadTask, with case 5 for a
                    // failed load and case 6 for a loaded ad.
                    ThreadUtils.runOnMainThread(new AdLoadTask(this, loadAdError, loadCallback, 5));

                }

                @Override
                public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    ThreadUtils.runOnMainThread(new AdLoadTask(this, appOpenAd, loadCallback, 6));

                }
            };
            // The callback is stored on the timeout task before the delay is posted, so if 15000
            // ms pass first, the timeout can report failure to this caller.
            loadTimeout.pendingTask = loadCallback;
            ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(15L), loadTimeout);
            AdManager.launchTime = System.currentTimeMillis();
            AppOpenAd.load(context.getApplicationContext(), adUnitId, new AdRequest.Builder().build(), 1, loadCallbackJB);
        }
    }

    @Override
    public final boolean show(@NonNull Context context, String showAction, String pageId) {
        if (adType != AdType.OPEN_AD) return false;
        if (!(context instanceof Activity)) {
            String prefix = "ADManager";
            Logger.debugJoined(prefix, "context 必须是Activity");
            return false;
        } else {
            Activity activity = (Activity) context;
            boolean canShow = false;
            // isReady also rejects a cached ad that is 235 minutes old or older, so show then
            // returns false without displaying anything.
            if (this.isReady()) {
                String adNetworkName = cachedAd.networkName;
                logShowEvent("ADMOB_OPEN_SHOW_", showAction, adUnitId, adNetworkName, pageId);
                FullScreenContentCallback fullScreenContentCallback = new AppOpenShowCallback(this);
                String adPlacement = "ADManager";
                Logger.debugJoined(adPlacement, "admob ad open ready to show open ad");
                // launchTime goes to 0 once an app-open ad is being shown.
                AdManager.launchTime = 0L;
                cachedAd.ad.setFullScreenContentCallback(fullScreenContentCallback);
                cachedAd.ad.show(activity);
                // Clearing the cache right after show() means each loaded ad displays at most
                // once; a new load() is needed before the next show.
                cachedAd = null;
                canShow = true;
            }
            if (canShow) {
                // placement is stored after show() returns, and notifyAdEvent fires here as well
                // as again on dismissal.
                this.placement = showAction;
                notifyAdEvent(adType, showAction);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean showNative(@NonNull Context context, @NonNull FrameLayout adContainer, @NonNull LoadCallback loadCallback, AdLayoutType layoutType, @NonNull String layoutSource) {
        return false;
    }

    /**
     * 缓存开屏广告信息（含加载时间）
     */
    public static class CachedAppOpenAd {
        public final AppOpenAd ad;
        public String networkName = "";
        public final long loadedAtMillis;

        /**
         * The ad's age is counted from when this wrapper is constructed.
         */
        public CachedAppOpenAd(AppOpenAd ad) {
            this.ad = ad;
            this.loadedAtMillis = System.currentTimeMillis();
        }
    }

    /**
     * Result of one app-open load.
     */
    public abstract class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        /**
         * Gives the load callbacks access to the manager that started the request.
         */
        public final AppOpenAdManager owner = AppOpenAdManager.this;
    }
}
