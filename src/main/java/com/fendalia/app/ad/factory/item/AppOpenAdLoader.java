/*
 * Loads and shows one AppLovin MAX app-open ad at a time. load creates a MaxAppOpenAd, attaches a
 * listener, and posts its load result or load failure to the main thread. It also arms a 60-second
 * timeout that fails the caller's callback and stamps AdManager.launchTime. A loaded ad is held in
 * loadedAd, and show displays it once and then clears it. The ad counts as ready only while the
 * SDK reports it ready and it is under 55 minutes old. isLoading and timedOut are shared by load,
 * the listener and the timeout task.
 */
package com.fendalia.app.ad.factory.item;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.mellenex.support.AdConfig;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BaseAdManager;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.PendingRunnable;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class AppOpenAdLoader extends BaseAdManager {
    /**
     * Scene of the last successful show; onAdHidden reports the close under it.
     */
    public String placement;
    public LoadedAppOpenAd loadedAd;
    public boolean isLoading = false;

    public AppOpenAdLoader(AdConfig.AdType adType, String adId, String id) {
        super(adType, adId, id);
    }

    @Override
    public final void load(@NonNull Context context, @NonNull final AdLoadCallback callback) {
        // A wrong ad type and a load already in flight both return without calling the callback,
        // so the caller gets no result from this call.
        if (adType != AdConfig.AdType.OPEN_AD || isLoading) {
            Logger.debugJoined("ADManager", "Max_App_Open_Ad 正在加载中 返回...");
            return;
        }
        // A still-valid held ad succeeds at once, with no new request.
        if (isReady()) {
            Logger.debugJoined("ADManager", scene + " Max_App_Open_Ad 已经加载完毕，返回", adId);
            callback.onSuccess();
            return;
        }
        Logger.debugJoined("ADManager", formatLog("Max_App_Open_Ad_loading"), adId);
        isLoading = true;
        // Cleared for the new load; onAdDisplayFailed ignores errors while it is set.
        timedOut = false;
        // Built with the application context rather than the context passed in.
        final MaxAppOpenAd ad = new MaxAppOpenAd(adId, AppContextHolder.getAppContext());
        ad.setListener(new AppOpenListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd)
            {
                // The load result is handed to the main thread. The listener is passed along, and
                // it exposes its loader as owner.
                ThreadUtils.runOnMainThread(new AdResultRunnable(this, ad, maxAd, callback, 2));
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                ThreadUtils.runOnMainThread(new AdLoadTask(this, maxError, callback, 11));
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Logger.debugJoined("ADManager", "Max_App_Open_Ad_onAdDisplayed", adId);
                trackDisplay(adType.toString(), maxAd);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                Logger.debugJoined("ADManager", "Max_App_Open_Ad_onAdHidden", adId);
                // placement holds the scene given to the show that put this ad on screen.
                notifyAdClosed(AdConfig.AdType.OPEN_AD, placement);
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // After a timeout, display errors are not logged and launchTime is left as it is.
                if (timedOut) {
                    return;
                }
                Logger.errorJoined("ADManager", "Max_App_Open_Ad onAdDisplayFailed:" + maxError.getMessage(), adId);
                // Zeroes the launch timestamp that load set, as show does after a display.
                AdManager.launchTime = 0;
            }
        });
        // The timeout holds the caller's callback; if it fires, it reports failure to that
        // callback.
        timeoutTask.pendingTask = callback;
        // Armed before loadAd, so a load that never reports back still frees isLoading after 60
        // seconds.
        ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(60), timeoutTask);

        // Stamped when the request starts; show and a display failure reset it to 0.
        AdManager.launchTime = System.currentTimeMillis();
        ad.loadAd();

    }

    @Override
    public final void preload(@NonNull Context context, @NonNull AdLoadCallback callback) {

    }

    @Override
    public final boolean show(@NonNull Context context, String scene, String extra) {
        // Recorded before any check, so the scene changes even when this returns false.
        this.scene = scene;
        if (adType != AdConfig.AdType.OPEN_AD) {
            return false;
        }
        boolean show = false;
        // isReady is false both when no ad is held and when the held ad is stale or not ready in
        // the SDK.
        if (isReady()) {
            AdManager.launchTime = 0;
            reportShow("MAX_OPEN_SHOW_", scene, adId, loadedAd.adPosition, extra);
            loadedAd.ad.showAd(scene);
            // Cleared after showing so the same ad can't be shown twice; the next show needs a new
            // load.
            loadedAd = null;
            show = true;
        }

        if (show) {
            placement = scene;
            return true;
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        return loadedAd != null && loadedAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        // True only while a held ad has gone invalid; with no ad held, both this and isReady are
        // false.
        return loadedAd != null && !loadedAd.isValid();
    }

    @Override
    public final boolean showNative(@NonNull Context context, @NonNull FrameLayout containerView, @NonNull LoadCallback callback, AdConfig.AdLayoutType layoutType, @NonNull String scene) {
        return false;
    }

    @Override
    public final boolean isBackgroundAllowed() {
        return false;
    }

    // Fires when loading takes longer than the timeout and reports the pending callback as failed
    public final PendingRunnable timeoutTask = new PendingRunnable() {
        @Override
        public final void run() {
            // Marks the load as timed out, so later display failures are ignored, and lets load
            // start a new request.
            timedOut = true;
            isLoading = false;
            ThreadUtils.cancel(this);
            AdManager.notifyFailure(this.pendingTask);
            // Nulled so the same callback is not failed a second time.
            this.pendingTask = null;
            Logger.debugJoined("AdManager", formatLog("Max_App_Open_Ad load_failed") + " Error code: 999 internet timeout!");
        }
    };

    /**
     * Wraps a loaded ad with the time it was wrapped, which isValid uses for expiry.
     */
    public static class LoadedAppOpenAd {
        public MaxAppOpenAd ad;
        public String adPosition;
        public final long loadTime;

        public LoadedAppOpenAd(MaxAppOpenAd ad) {
            this.ad = ad;
            adPosition = "";
            loadTime = System.currentTimeMillis();
        }

        public final boolean isValid() {
            // Valid while the SDK reports the ad ready and fewer than 55 minutes have passed since
            // construction: built at t, it is valid at t+54 min and invalid from t+55 min.
            return ad != null && ad.isReady() && System.currentTimeMillis() - loadTime < TimeUnit.MINUTES.toMillis(55);
        }
    }

    /**
     * Listener of one app-open load.
     */
    public abstract class AppOpenListener implements MaxAdListener {
        /**
         * Lets code that holds only the listener reach the loader whose load it belongs to.
         */
        public final AppOpenAdLoader owner = AppOpenAdLoader.this;
    }
}
