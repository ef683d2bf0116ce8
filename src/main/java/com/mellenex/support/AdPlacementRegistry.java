/*
 * Registers AppLovin MAX ad unit ids per placement key and gates ad display on SDK readiness. The
 * constructor fills the inherited adIds map. createAd keeps one provider per key in adTypes. The
 * show methods refuse early, calling onFailed, when AdManager.applovinInitialized is unset, and
 * otherwise defer to the base class. Insert ads also need a live Activity. showInsertWithScene
 * skips callbacks entirely: it resolves an id for the scene and launches InsertAdActivity with
 * that id and the scene as extras.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.factory.item.MaxAdProvider;
import com.fendalia.app.ad.ui.InsertAdActivity;
import com.fendalia.lib.log.Logger;

/**
 * Ad unit ids per placement, served through AppLovin MAX.
 */
public class AdPlacementRegistry extends AdManagerBase {

    /**
     * Each key pairs an ad format prefix (insert, native, bignative, smallnative, banner) with a
     * feature name. Because each entry is a plain map put, a key repeated here would keep only its
     * last value.
     */
    public AdPlacementRegistry() {
        adIds.put("ad_open_config", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_home", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_junk_clean", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_notification_clean", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_big_clean", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_video_clean", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_duplicate_file", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_wifi_security", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_whatsapp", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_virus", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_residual", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_install", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_photo_clean", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_photo_compress", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_virus_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_wifi_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_duplicate_file_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_big_files_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_video_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_whatsapp_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_photo_clean_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");
        adIds.put("ad_insert_photo_compress_scan_result", "<MAX_INTERSTITIAL_AD_UNIT_ID>");

        adIds.put("ad_native_junk_clean", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_notification_clean", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_big_clean", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_video_clean", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_duplicate_file", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_wifi_security", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_whatsapp", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_virus", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_residual", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_install", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_exit_popup", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_photo_clean", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_photo_compress", "<MAX_NATIVE_AD_UNIT_ID>");
        adIds.put("ad_native_toolpage", "<MAX_NATIVE_AD_UNIT_ID>");


        adIds.put("ad_bignative_junk_clean", "");
        adIds.put("ad_bignative_notificationclean", "");
        adIds.put("ad_bignative_bigfile", "");
        adIds.put("ad_bignative_videoclean", "");
        adIds.put("ad_bignative_duplicate_file", "");
        adIds.put("ad_bignative_wifi_security", "");
        adIds.put("ad_bignative_whatsapp", "");
        adIds.put("ad_bignative_virus", "");
        adIds.put("ad_bignative_residual", "");
        adIds.put("ad_bignative_install", "");


        adIds.put("ad_smallnative_junk_clean", "");
        adIds.put("ad_smallnative_notificationclean", "");
        adIds.put("ad_smallnative_bigfile", "");
        adIds.put("ad_smallnative_videoclean", "");
        adIds.put("ad_smallnative_duplicatefile", "");
        adIds.put("ad_smallnative_wifi_security", "");
        adIds.put("ad_smallnative_whatsapp", "");
        adIds.put("ad_smallnative_virus", "");
        adIds.put("ad_smallnative_residual", "");
        adIds.put("ad_smallnative_install", "");


        adIds.put("ad_banner_junk_scan_clean", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_photo_clean_scan", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_photo_clean_select", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_photo_compre_scan_save", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_duplicate_scan_clean", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_video_scan_clean", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_bigfile_scan_clean", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_whatsapp_scan_clean", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_virus_scan", "<MAX_BANNER_AD_UNIT_ID>");
        adIds.put("ad_banner_virus_fix", "<MAX_BANNER_AD_UNIT_ID>");


    }

    /**
     * Caches one provider per placement key. The first call for a key builds a MaxAdProvider from
     * the given type. Later calls return that same object and only overwrite posId, so the adType
     * passed on those calls is not applied. Example: createAd(t, "ad_native_virus", "id1") then
     * createAd(t, "ad_native_virus", "id2") return one instance whose posId is now "id2".
     */
    @Override
    public final BaseAdManager createAd(AdConfig.AdType adType, String key, String posid) {
        BaseAdManager manager = adTypes.get(key);
        if (manager == null) {
            manager = new MaxAdProvider(adType, posid, key);
            adTypes.put(key, manager);
        } else {
            manager.posId = posid;
        }
        return manager;
    }

    @Override
    public final void showBanner(Context context, String source, String key, final AdLoadCallback callback) {
        // Every show path checks the shared SDK-ready flag first. If it is unset, the callback
        // hears onFailed at once and nothing reaches the base class, so the caller is not left
        // waiting for a load that cannot start.
        if (!AdManager.applovinInitialized.get()) {
            Logger.errorJoined("ADManager", "Applovin sdk initialize not finish");
            callback.onFailed();
            return;
        }
        super.showBanner(context, source, key, callback);
    }

    @Override
    public final void showInsert(Context context, String source, String key, final AdLoadCallback callback) {
        if (!AdManager.applovinInitialized.get()) {
            Logger.errorJoined("ADManager", "Applovin sdk initialize not finish");
            callback.onFailed();
            return;
        }

        // The type check has to precede the cast below. A non-Activity context, such as the
        // application context, ends here with onFailed.
        if (!(context instanceof Activity)) {
            Logger.debugJoined("ADManager", SpanUtils.concatTwo(source, " APPLOVIN Insert context must be Activity"), key);
            callback.onFailed();
            return;
        }
        Activity activity = (Activity) context;
        // This stops a show on a screen that is already closing, reporting failure instead of
        // attaching an ad to a dying Activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Logger.errorJoined("ADManager", "Max preload Insert ad activity is destroyed");
            callback.onFailed();
            return;
        }
        super.showInsert(context, source, key, callback);
    }

    @Override
    public final void showNative(Context context, String source, String key, final AdLoadCallback callback) {
        if (!AdManager.applovinInitialized.get()) {
            Logger.errorJoined("ADManager", "Applovin sdk initialize not finish");
            callback.onFailed();
            return;
        }
        super.showNative(context, source, key, callback);
    }

    /**
     * Has no callback: when resolveAdId yields null or an empty id, the call only logs and
     * returns, so the caller gets no signal that nothing was shown.
     */
    @Override
    public final void showInsertWithScene(Context context, String scene, String positionKey, String openSource) {
        String posId = resolveAdId(scene, positionKey);
        if (TextUtils.isEmpty(posId)) {
            Logger.debugJoined("ADManager", SpanUtils.concatTwo(scene, " APPLOVIN Insert adID is Empty"), positionKey);
            return;
        }
        // The activity is started from the application context instead of an Activity. Android
        // allows that only with FLAG_ACTIVITY_NEW_TASK, which is set below.
        Intent intent = new Intent(AppContextHolder.getAppContext(), InsertAdActivity.class);
        intent.putExtra("key_insert_scene", scene);
        intent.putExtra("key_insert_posid", posId);

        // The source extra is fixed at "1010" on every call. The caller's openSource travels in
        // the action extra instead.
        intent.putExtra("key_insert_source", "1010");
        intent.putExtra("key_insert_action", openSource);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getAppContext().startActivity(intent);
    }
}
