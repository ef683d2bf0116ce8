/*
 * Serves open-format ads through AppOpenAdManager instances cached per ad id in the inherited
 * adTypes map, and turns down native requests at once. showInsert and showInsertWithScene pick the
 * ad id from the explicit argument or, when that is empty, from the adIds entry for the location,
 * then reuse or create a manager of type OPEN_AD. showInsert and showOpenAd fail the listener
 * early while the shared admobInitialized flag is false. showInsertWithScene never loads anything:
 * it shows an ad only if the cached manager already reports ready.
 */
package com.mellenex.support;

import android.content.Context;
import android.text.TextUtils;


import com.fendalia.app.ad.factory.item.AppOpenAdManager;
import com.fendalia.lib.log.Logger;

public class AdManager extends AdManagerBase {


    public AdManager() {
        // The ad_open_config location starts mapped to an empty id, so showInsert for it fails
        // unless the caller passes an explicit ad id.
        adIds.put("ad_open_config", "");
    }

    @Override
    public final BaseAdManager createAd(AdConfig.AdType type, String adId, String location) {
        // The cache is keyed by ad id alone, so a second call with the same id returns the first
        // manager even if type or location differ.
        BaseAdManager ad = (BaseAdManager) adTypes.get(adId);
        if (ad == null) {
            ad = new AppOpenAdManager(type, location, adId);
            adTypes.put(adId, ad);
        }
        return ad;
    }

    @Override
    public final void showNative(Context context, String location, String adId, AdLoadCallback listener) {
        boolean initStarted = com.fendalia.app.ad.AdManager.sdkInitStarted;
        Logger.debugJoined("ADManager", "admob open不支持native");
        // Native ads are not offered here, so the listener fails immediately whatever the
        // arguments.
        listener.onFailed();
    }

    @Override
    public final void showInsert(Context context, String location, String adId, AdLoadCallback listener) {
        // Nothing is looked up or created while the SDK is not initialized; the listener gets
        // onFailed before the error is logged.
        if (!com.fendalia.app.ad.AdManager.admobInitialized.get()) {
            listener.onFailed();
            Logger.errorJoined("ADManager", "admob sdk not inited");
            return;
        }
        String adPos = (String) adIds.get(location);
        // An explicit adId wins over the location mapping; e.g. adId empty and the location mapped
        // to "x" gives index "x".
        String index = TextUtils.isEmpty(adId) ? adPos : adId;
        if (TextUtils.isEmpty(index)) {
            listener.onFailed();
            return;
        }
        BaseAdManager insertAdManager = createAd(AdConfig.AdType.OPEN_AD, index, location);
        insertAdManager.loadAndShow(context, listener);
    }

    @Override
    public final void showOpenAd(Context context, String location, String adId, AdLoadCallback listener) {
        if (!com.fendalia.app.ad.AdManager.admobInitialized.get()) {
            listener.onFailed();
            Logger.errorJoined("ADManager", "admob sdk not inited");
            return;
        }
        super.showOpenAd(context, location, adId, listener);
    }

    @Override
    public final void showInsertWithScene(Context context, String location, String adId, String scene) {
        // Gating comes only from isInsertEnabled here; there is no SDK check and no callback, so a
        // refused call leaves no trace.
        boolean insertEnabled = isInsertEnabled(location, adId);
        if (!insertEnabled) {
            return;
        }
        String adPos = (String) adIds.get(location);
        String index = TextUtils.isEmpty(adId) ? adPos : adId;
        BaseAdManager insertAdManager = createAd(AdConfig.AdType.OPEN_AD, index, location);
        boolean adReady = insertAdManager.isReady();
        // A manager that is not ready is skipped silently, with no load started.
        if (adReady) {
            insertAdManager.show(context, location, scene);
        }
    }
}
