/*
 * Registers the ad placement keys the app uses and gates banner, interstitial and native ad
 * requests behind the AdMob initialization flag. The constructor fills the inherited adIds map in
 * groups: an open-app key, interstitial keys, interstitial keys for scan-result pages, native,
 * bignative and smallnative keys, and banner keys. createAd keeps one ad object per ad id in the
 * inherited adTypes map, so repeated requests for an id reuse it. Each show method calls
 * onLoadFailed and returns before delegating to the base class when AdManager.admobInitialized is
 * false.
 */
package com.mellenex.support;

import android.content.Context;
import android.text.TextUtils;

import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.factory.item.AdmobItem;

public class AdConfigRegistry extends AdManagerBase {
    public AdConfigRegistry() {
        adIds.put("ad_open_config", "");
        // 插页广告
        adIds.put("ad_insert_home", "");
        adIds.put("ad_insert_junk_clean", "");
        adIds.put("ad_insert_notification_clean", "");
        adIds.put("ad_insert_big_clean", "");
        adIds.put("ad_insert_video_clean", "");
        adIds.put("ad_insert_duplicate_file", "");
        adIds.put("ad_insert_wifi_security", "");
        adIds.put("ad_insert_whatsapp", "");
        adIds.put("ad_insert_virus", "");
        adIds.put("ad_insert_residual", "");
        adIds.put("ad_insert_install", "");
        adIds.put("ad_insert_photo_clean", "");
        adIds.put("ad_insert_photo_compress", "");
        // 插页广告 (扫描结果页)
        adIds.put("ad_insert_virus_scan_result", "");
        adIds.put("ad_insert_wifi_scan_result", "");
        adIds.put("ad_insert_duplicate_file_scan_result", "");
        adIds.put("ad_insert_big_files_scan_result", "");
        adIds.put("ad_insert_video_scan_result", "");
        adIds.put("ad_insert_whatsapp_scan_result", "");
        adIds.put("ad_insert_photo_clean_scan_result", "");
        adIds.put("ad_insert_photo_compress_scan_result", "");
        //原生广告
        adIds.put("ad_native_junk_clean", "");
        adIds.put("ad_native_notification_clean", "");
        adIds.put("ad_native_big_clean", "");
        adIds.put("ad_native_video_clean", "");
        adIds.put("ad_native_duplicate_file", "");
        adIds.put("ad_native_wifi_security", "");
        adIds.put("ad_native_whatsapp", "");
        adIds.put("ad_native_virus", "");
        adIds.put("ad_native_residual", "");
        adIds.put("ad_native_install", "");

        adIds.put("ad_native_exit_popup", "");
        adIds.put("ad_native_photo_clean", "");
        adIds.put("ad_native_photo_compress", "");
        adIds.put("ad_native_toolpage", "");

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
        // banner
        adIds.put("ad_banner_junk_scan_clean", "");
        adIds.put("ad_banner_photo_clean_scan", "");
        adIds.put("ad_banner_photo_clean_select", "");
        adIds.put("ad_banner_photo_compre_scan_save", "");
        adIds.put("ad_banner_duplicate_scan_clean", "");
        adIds.put("ad_banner_video_scan_clean", "");
        adIds.put("ad_banner_bigfile_scan_clean", "");
        adIds.put("ad_banner_whatsapp_scan_clean", "");
        adIds.put("ad_banner_virus_scan", "");
        adIds.put("ad_banner_virus_fix", "");
    }

    @Override
    public final BaseAdManager createAd(AdConfig.AdType type, String adId, String cacheKey) {
        // Looked up by adId alone, so callers passing different cacheKeys for the same id share
        // one instance.
        BaseAdManager baseAdManager = (BaseAdManager) adTypes.get(adId);
        if (baseAdManager == null) {
            // A new id gets an AdmobItem built with the requested type. A later call for that id
            // with another type still gets the existing object.
            baseAdManager = new AdmobItem(type, adId, cacheKey);
            adTypes.put(adId, baseAdManager);
        } else {
            // The shared instance takes the latest caller's cacheKey, so the most recent request
            // decides where it caches.
            baseAdManager.cacheKey = cacheKey;
        }
        return baseAdManager;
    }

    @Override
    public final void showBanner(Context context, String cacheKey, String adId, AdLoadCallback callback) {
        // Checked first, so no request reaches the base class before AdMob is initialized. The
        // callback is told synchronously, on the caller's thread.
        if (!AdManager.admobInitialized.get()) {
            //初始化失败
            callback.onLoadFailed();
            return;
        }
        super.showBanner(context, cacheKey, adId, callback);
    }

    @Override
    public final void showInsert(final Context context, final String cacheKey, String adId, final AdLoadCallback callback) {
        if (!AdManager.admobInitialized.get()) {
            //初始化失败
            callback.onLoadFailed();
            return;
        }
        String configId = resolveAdId(cacheKey, adId);
        // Fails only when the chosen id is empty. Example: adId "" with a non-empty configId
        // passes, and a non-empty adId passes whatever configId is. The base call still receives
        // the original adId, not configId.
        if (TextUtils.isEmpty(!TextUtils.isEmpty(adId) ? adId : configId)) {
            callback.onLoadFailed();
            return;
        }
        super.showInsert(context, cacheKey, adId, callback);
    }

    @Override
    public final void showNative(Context context, String cacheKey, String adId, AdLoadCallback callback) {
        if (!AdManager.admobInitialized.get()) {
            //初始化失败
            callback.onLoadFailed();
            return;
        }
        String configId = resolveAdId(cacheKey, adId);
        // Same rule as in showInsert: a non-empty adId is checked, otherwise the id from
        // resolveAdId is checked.
        if (TextUtils.isEmpty(!TextUtils.isEmpty(adId) ? adId : configId)) {
            callback.onLoadFailed();
            return;
        }
        super.showNative(context, cacheKey, adId, callback);
    }
}
