/*
 * Loads and shows app-open ads through loaders that are created once per key and cached in the
 * inherited adTypes map. showInsert and showOpenAd first check AdManager.applovinInitialized and
 * report a failure through the callback if the SDK is not ready. Native requests always fail.
 */
package com.mellenex.support;

import android.content.Context;
import android.text.TextUtils;

import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.factory.item.AppOpenAdLoader;
import com.fendalia.lib.log.Logger;

public class AdOpenStrategy extends AdManagerBase {
    public AdOpenStrategy() {
        // Fallback id for the ad_open_config key, used when a caller passes no debug id.
        adIds.put("ad_open_config", "YOUR_MAX_AD_UNIT_ID");
    }

    @Override
    public final BaseAdManager createAd(AdConfig.AdType type, String key, String debugAdId) {
        // The first call for a key builds and stores an AppOpenAdLoader; later calls with that key
        // return the same instance, whatever the other arguments are.
        BaseAdManager baseAdManager = adTypes.get(key);
        if (baseAdManager == null) {
            baseAdManager = new AppOpenAdLoader(type, debugAdId, key);
            adTypes.put(key, baseAdManager);
        }
        return baseAdManager;
    }

    @Override
    public final void showInsert(Context context, String adKey, String debugAdId, AdLoadCallback callback) {
        if (!AdManager.applovinInitialized.get()) {
            AdManager.notifyFailure(callback);
            Logger.errorJoined("ADManager", "Max sdk not inited");
            return;
        }

        String maxId = adIds.get(adKey);

        // A non-empty debug id wins, otherwise the registered id is used; with neither, for
        // example an unknown adKey and no debug id, the callback gets a failure.
        if (TextUtils.isEmpty(debugAdId)) {
            debugAdId = maxId;
        }

        if (TextUtils.isEmpty(debugAdId)) {
            AdManager.notifyFailure(callback);
            return;
        }

        BaseAdManager typeAd = createAd(AdConfig.AdType.OPEN_AD, debugAdId, adKey);

        typeAd.loadAd(context, callback);
    }

    @Override
    public final void showNative(Context context, String adKey, String debugAdId, AdLoadCallback callback) {
        Logger.debugJoined("ADManager", "max open不支持native");
        callback.onAdFailed();
    }

    @Override
    public final void showOpenAd(Context context, String adKey, String debugAdId, AdLoadCallback callback) {
        if (!AdManager.applovinInitialized.get()) {
            AdManager.notifyFailure(callback);
            Logger.errorJoined("ADManager", "Max sdk not inited");
            return;
        }
        super.showOpenAd(context, adKey, debugAdId, callback);
    }


    @Override
    public final void showInsertWithScene(Context context, String adKey, String dbgId, String scenario) {

        // Returns silently when inserts are disabled, since this path has no callback to notify.
        if (!isInsertEnabled(adKey, dbgId)) return;

        String mid = adIds.get(adKey);

        if (TextUtils.isEmpty(dbgId)) dbgId = mid;

        var openAd = createAd(AdConfig.AdType.OPEN_AD, dbgId, adKey);

        // Shows only an ad that is already ready; the second createAd call returns the loader
        // cached by the first, because the arguments match.
        if (openAd.isAdReady()) {
            var readyAd = createAd(AdConfig.AdType.OPEN_AD, dbgId, adKey);
            readyAd.showAd(context, adKey, scenario);
        }
    }
}
