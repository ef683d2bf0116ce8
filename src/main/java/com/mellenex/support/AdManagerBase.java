/*
 * Resolves an ad unit id for a placement and routes banner, interstitial, native and open-ad
 * requests to an ad object supplied by a subclass through createAd. An explicit preferred id wins
 * over the id stored per placement in adIds. When no id results, the load paths report failure
 * through the callback without creating an ad. The open-ad paths switch to the INSERT type when
 * the concrete class is AdPlacementRegistry or AdConfigRegistry, and use OPEN_AD otherwise.
 */
package com.mellenex.support;

import android.content.Context;
import android.text.TextUtils;

import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;

import java.util.HashMap;

public abstract class AdManagerBase {
    public final HashMap<String, String> adIds = new HashMap<>();
    public final HashMap<String, BaseAdManager> adTypes = new HashMap<>();

    /**
     * Called afresh on every query and load; showInsertWithScene calls it twice and expects the
     * second result to reflect the loaded state seen by the first.
     */
    public abstract BaseAdManager createAd(AdConfig.AdType adType, String adId, String placement);

    /**
     * Example: preferredId "" with adIds mapping "home" to "u1" gives "u1". A null or empty
     * preferredId falls back to the map, and a placement missing from adIds yields null.
     */
    public final String resolveAdId(String placement, String preferredId) {
        return !TextUtils.isEmpty(preferredId) ? preferredId : (String) this.adIds.get(placement);
    }

    public final boolean isBannerEnabled(String placement, String preferredId) {
        String adId = resolveAdId(placement, preferredId);
        if (!TextUtils.isEmpty(adId)) {
            return createAd(AdConfig.AdType.BANNER, adId, placement).isBannerAvailable();
        }
        // Only the banner check logs a missing id; the insert check below returns false silently.
        Logger.errorJoined("ADManager", "isBannerEnable ad id is empty!");
        return false;
    }

    public final boolean isInsertEnabled(String placement, String preferredId) {
        String adId = resolveAdId(placement, preferredId);
        if (!TextUtils.isEmpty(adId)) {
            AdConfig.AdType type = AdConfig.AdType.OPEN_AD;
            // Either registry subclass forces INSERT, so OPEN_AD is used only by other subclasses.
            AdConfig.AdType adType = this instanceof AdPlacementRegistry ? AdConfig.AdType.INSERT : type;
            if ((this instanceof AdConfigRegistry)) {
                adType = AdConfig.AdType.INSERT;
            }
            return createAd(adType, adId, placement).isAdLoaded();
        }
        return false;
    }

    public void showBanner(Context context, String placement, String preferredId, AdLoadCallback adLoadCallback) {
        String adId = resolveAdId(placement, preferredId);
        if (TextUtils.isEmpty(adId)) {
            adLoadCallback.onFailed();
        } else {
            createAd(AdConfig.AdType.BANNER, adId, placement).loadBanner(context, adLoadCallback);
        }
    }

    public void showInsert(Context context, String placement, String preferredId, AdLoadCallback adLoadCallback) {
        String adId = resolveAdId(placement, preferredId);
        if (TextUtils.isEmpty(adId)) {
            adLoadCallback.onFailed();
        } else {
            createAd(AdConfig.AdType.INSERT, adId, placement).loadAd(context, adLoadCallback);
        }
    }

    public void showNative(Context context, String placement, String preferredId, AdLoadCallback adLoadCallback) {
        String adId = resolveAdId(placement, preferredId);
        if (TextUtils.isEmpty(adId)) {
            adLoadCallback.onFailed();
        } else {
            createAd(AdConfig.AdType.NATIVE, adId, placement).loadNative(context, adLoadCallback);
        }
    }

    public void showOpenAd(Context context, String placement, String preferredId, AdLoadCallback adLoadCallback) {
        // Same fallback as resolveAdId, written inline.
        String configuredId = (String) this.adIds.get(placement);
        if (TextUtils.isEmpty(preferredId)) {
            preferredId = configuredId;
        }
        if (TextUtils.isEmpty(preferredId)) {
            adLoadCallback.onFailed();
            return;
        }
        AdConfig.AdType type = AdConfig.AdType.OPEN_AD;
        AdConfig.AdType adType = this instanceof AdPlacementRegistry ? AdConfig.AdType.INSERT : type;
        if ((this instanceof AdConfigRegistry)) {
            adType = AdConfig.AdType.INSERT;
        }
        createAd(adType, preferredId, placement).loadAd(context, adLoadCallback);
    }

    /**
     * Shows only an interstitial that is already loaded and otherwise does nothing, with no
     * callback to report it. Whatever resolveAdId returns, null included, is passed to createAd.
     */
    public void showInsertWithScene(Context context, String placement, String preferredId, String extra) {
        String adId = resolveAdId(placement, preferredId);
        AdConfig.AdType type = AdConfig.AdType.INSERT;
        if (createAd(type, adId, placement).isAdLoaded()) {
            createAd(type, adId, placement).showAd(context, placement, extra);
        }
    }
}
