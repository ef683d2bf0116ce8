/*
 * Base class for the scan-and-clean function screens: on opening it logs entry analytics and
 * handles push clicks, and once proceed runs it picks ad keys from pageCode, preloads insert,
 * native and banner ads, and registers itself for ad events. Subclasses move the state code
 * through the mark methods, and reportBack logs back presses according to that code. loadBannerAd
 * shows a banner only when a subclass supplies a container, the screen is resumed and no banner is
 * up. finishWithResult records execution times, opens the result screen and finishes.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mellenex.support.AdClickListener;
import com.mellenex.support.AdEventListener;
import com.mellenex.support.AdInfo;
import com.mellenex.support.AdManagerBase;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.PushNotificationHelper;
import com.mellenex.support.NotificationTypeMap;
import com.mellenex.support.PermissionActivity;
import com.mellenex.support.Prefs;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.PushConfigStore;
import com.mellenex.support.PushStatisticsHelper;
import com.mellenex.support.TextHelper;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.model.AdConfig;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearMainActivity;
import com.fendalia.app.fc.ui.photo.FC14PhotoListActivity;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.pu.PushManager;

import java.util.ArrayList;

public abstract class BaseFunctionActivity<BINDING extends ViewDataBinding, WORKER extends BannerAdView, MODEL extends ProgressViewModel> extends PermissionActivity<BINDING> implements AdClickListener, AdEventListener {
    /**
     * Created once, in initViews, through the subclass's createModel.
     */
    public MODEL model;
    /**
     * Created lazily in proceed; stays null until proceed runs, so finish and onDestroy check it
     * first.
     */
    public WORKER worker;
    /**
     * True while a banner is displayed; it blocks further loadBannerAd attempts until an ad click
     * clears it.
     */
    public boolean bannerShown;
    /**
     * Stays null for pages whose banner slot is unset, which turns off every banner step.
     */
    public String bannerKey;
    /**
     * Five slots in the order insert, native, small native, big native, scan-result insert; filled
     * in proceed.
     */
    public String[] insertAdKeys = null;
    public String[] bannerAdKeys = null;
    /**
     * Values set here: 0 scanning, 2 result shown, 3 animating, 4 done, 5 finished with a result;
     * isScanning() also treats 1 as scanning.
     */
    public int state;

    /**
     * The notification animation screen skips the entry_click event in initViews.
     */
    public boolean isNotificationAnim() {
        return this instanceof FC5NotificationCleanAnimActivity;
    }
    public boolean isScanning() {
        return state == 0 || state == 1;
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A pushId of -1, the default, means the screen was not opened from a push.
        Intent intent = getIntent();
        if (intent != null) {
            int pushId = intent.getIntExtra("KEY_PUSH_ID", -1);
            if (pushId != -1) {
                // Opened from a push: report the click and dismiss the shrunk notification
                PushStatisticsHelper.reportPushAction(pushId, "_click", intent.getStringExtra("KEY_PUSH_FROM"));
                Intent cancelIntent = new Intent("com.ludashi.clean.ACTION_CANCEL_SHRINK");
                cancelIntent.setPackage(AppContextHolder.appContext.getPackageName());
                cancelIntent.putExtra("key_model_id", pushId);
                AppContextHolder.appContext.sendBroadcast(cancelIntent);
                PushManager.pendingModel = null;
                PushNotificationHelper.cancelNotification(AppContextHolder.appContext, pushId, false);
            }
        }
        // resultFuncCode and model are assigned before super.initViews, so anything the superclass
        // calls during setup already sees them.
        resultFuncCode = getIntent().getIntExtra("key_result_page_func_code", 0);
        model = createModel();
        if (!isNotificationAnim()) {
            // The String field fromPage is read into from before a local int named fromPage
            // shadows it for the rest of this block.
            String from = fromPage;
            int fromPage = getPageType();
            int resultFuncCode = this.resultFuncCode;
            String s = (String) NotificationTypeMap.typeNames.get(resultFuncCode);
            AnalyticsManager.getInstance().logEventWithParams((String) NotificationTypeMap.typeNames.get(fromPage), "entry_click",
                    new String[]{from, s});
        }
        super.initViews(savedInstanceState);
        boolean needReport = getIntent().getBooleanExtra("KEY_NEED_REPORT_OPEN", false);
        if (needReport) {
            String openFrom = getIntent().getStringExtra("KEY_OPEN_FROM_EX2");
            AnalyticsReporter.reportAppOpen(fromPage, openFrom);
        }
    }

    /**
     * Puts the screen in the scanning state and reports that the scan screen was shown.
     */
    public void markScanning() {
        state = 0;
        String from = fromPage;
        AnalyticsReporter.reportScanShow(getPageType(), resultFuncCode, from);
    }

    public void markAnimating() {
        state = 3;
    }

    /**
     * Sets state 2, the only state in which reportBack logs scan_result_back.
     */
    public void markResultShown(String title, boolean ok) {
        state = 2;
        String from = fromPage;
        AnalyticsReporter.reportScanResultShow(getPageType(), resultFuncCode, from);
    }

    public void markDone() {
        state = 4;
    }

    /**
     * Stores the current time under a per-page key, sets state 5, opens the result screen with a
     * ResultItem built from pageCode and resultCode, and then finishes. For page code 1,
     * resultCode is also saved as the last clean size in the push config file.
     */
    public final void finishWithResult(long resultCode) {
        String key = TextHelper.concat("key_function_excuse_time", pageCode);
        Prefs.putLong(key, System.currentTimeMillis(), "__global_config__");
        state = 5;
        ResultItem result = ResultItem.create(pageCode, resultCode);
        String from = fromPage;
        FCResultActivity.launch(resultFuncCode, this, result, from);
        finish();
        PushConfigStore.saveLastExecuteTime(pageCode);
        if (pageCode == 1) {
            Prefs.putLong("key_last_clean_size", resultCode, "push_global_config_file");
        }
    }

    /**
     * Subclasses override this to host a banner; the default null keeps loadBannerAd from ever
     * showing one.
     */
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public void proceed() {
        // Entry point once permission handling completes: dismisses any visible dialog, then sets
        // up ads.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
        }
        // The worker is created only once, even if proceed runs again.
        if(worker==null){
            worker = createWorker();
        }
        // Ad keys: insert, native, small native, big native, scan result insert
        String[] arr = new String[5];
        switch (pageCode) {
            case 5:
                arr[0] = "ad_insert_notification_clean";
                arr[1] = "ad_native_notification_clean";
                arr[2] = "ad_smallnative_notificationclean";
                arr[3] = "ad_bignative_notificationclean";
                break;
            case 6:
                arr[0] = "ad_insert_wifi_security";
                arr[1] = "ad_native_wifi_security";
                arr[2] = "ad_smallnative_wifi_security";
                arr[3] = "ad_bignative_wifi_security";
                arr[4] = "ad_insert_wifi_scan_result";
                break;
            case 7:
                arr[0] = "ad_insert_duplicate_file";
                arr[1] = "ad_native_duplicate_file";
                arr[2] = "ad_smallnative_duplicatefile";
                arr[3] = "ad_bignative_duplicate_file";
                arr[4] = "ad_insert_duplicate_file_scan_result";
                break;
            case 8:
                arr[0] = "ad_insert_big_clean";
                arr[1] = "ad_native_big_clean";
                arr[2] = "ad_smallnative_bigfile";
                arr[3] = "ad_bignative_bigfile";
                arr[4] = "ad_insert_big_files_scan_result";
                break;
            case 9:
                arr[0] = "ad_insert_video_clean";
                arr[1] = "ad_native_video_clean";
                arr[2] = "ad_smallnative_videoclean";
                arr[3] = "ad_bignative_videoclean";
                arr[4] = "ad_insert_video_scan_result";
                break;
            case 10:
                arr[0] = "ad_insert_whatsapp";
                arr[1] = "ad_native_whatsapp";
                arr[2] = "ad_smallnative_whatsapp";
                arr[3] = "ad_bignative_whatsapp";
                arr[4] = "ad_insert_whatsapp_scan_result";
                break;
            case 11:
                arr[0] = "ad_insert_virus";
                arr[1] = "ad_native_virus";
                arr[2] = "ad_smallnative_virus";
                arr[3] = "ad_bignative_virus";
                arr[4] = "ad_insert_virus_scan_result";
                break;
            case 12:
                arr[0] = "ad_insert_residual";
                arr[1] = "ad_native_residual";
                arr[2] = "ad_smallnative_residual";
                arr[3] = "ad_bignative_residual";
                break;
            case 13:
                arr[0] = "ad_insert_install";
                arr[1] = "ad_native_install";
                arr[2] = "ad_smallnative_install";
                arr[3] = "ad_bignative_install";
                break;
            case 15:
                arr[0] = "ad_insert_photo_compress";
                arr[1] = "ad_native_photo_compress";
                arr[2] = "";
                arr[3] = "";
                break;
            default:
                arr[0] = "ad_insert_junk_clean";
                arr[1] = "ad_native_junk_clean";
                arr[2] = "ad_smallnative_junk_clean";
                arr[3] = "ad_bignative_junk_clean";
                break;
        }
        insertAdKeys = arr;

        // Slot 0 is the banner key for most pages; only pages 14 and 11 use slot 1, for their
        // second screen. Pages with no case here, such as 5 or 6, leave both slots null and get no
        // banner.
        String[] barr = new String[2];
        switch (pageCode) {
            case 15:
                barr[0] = "ad_banner_photo_compre_scan_save";
                break;
            case 14:
                barr[0] = "ad_banner_photo_clean_scan";
                barr[1] = "ad_banner_photo_clean_select";
                break;
            case 1:
                barr[0] = "ad_banner_junk_scan_clean";
                break;
            case 7:
                barr[0] = "ad_banner_duplicate_scan_clean";
                break;
            case 8:
                barr[0] = "ad_banner_bigfile_scan_clean";
                break;
            case 9:

                barr[0] = "ad_banner_video_scan_clean";
                break;
            case 10:

                barr[0] = "ad_banner_whatsapp_scan_clean";
                break;
            case 11:

                barr[0] = "ad_banner_virus_scan";
                barr[1] = "ad_banner_virus_fix";
                break;
        }
        bannerAdKeys = barr;

        AdManager.getInstance().preloadInsertAd(this, insertAdKeys != null && insertAdKeys.length >= 4 ? insertAdKeys[0] : "ad_insert_junk_clean");
        AdManager.getInstance().preloadNative(this, insertAdKeys != null && insertAdKeys.length >= 4 ? insertAdKeys[1] : "ad_native_junk_clean");
        AdManager.getInstance().preloadNative(this, insertAdKeys != null && insertAdKeys.length >= 4 ? insertAdKeys[2] : "ad_smallnative_junk_clean");
        AdManager.getInstance().preloadNative(this, insertAdKeys != null && insertAdKeys.length >= 4 ? insertAdKeys[3] : "ad_bignative_junk_clean");

        // Example: pageCode 11 on FC11VirusResultActivity takes barr[1], giving
        // "ad_banner_virus_fix". On page 14 or 11, a screen of neither listed type keeps its
        // previous bannerKey.
        if (pageCode == 14) {
            if (this instanceof FC14PhotoClearMainActivity) {
                bannerKey = bannerAdKeys[0];
            } else if (this instanceof FC14PhotoListActivity) {
                bannerKey = bannerAdKeys[1];
            }
        } else if (pageCode == 11) {
            if (this instanceof FC11VirusScanActivity) {
                bannerKey = bannerAdKeys[0];
            } else if (this instanceof FC11VirusResultActivity) {
                bannerKey = bannerAdKeys[1];
            }
        } else {
            bannerKey = bannerAdKeys[0];
        }

        // The ad listener is added only when there is a banner key, so onAdLoaded can later
        // trigger the banner display.
        if (!TextUtils.isEmpty(bannerKey)) {
            AdManager.getInstance().addAdListener(this);
            AdManager.getInstance().preloadBanner(this, bannerKey);
        }

        // The contains check stops repeated proceed calls from registering this activity twice.
        ArrayList bannerListeners = AdManager.getInstance().bannerListeners;
        if (!bannerListeners.contains(this)) {
            bannerListeners.add(this);
        }
    }

    @Override
    public void onAdLoaded(final String adKey) {
        if (adKey.contains("_banner_")) {
            loadBannerAd();
        }
    }

    @Override
    public void onAdClick(final String adKey) {
        if (adKey.contains("_banner_")) {
            bannerShown = false;
            AdManager.getInstance().preloadBanner(BaseFunctionActivity.this, bannerKey);
        }
    }

    /**
     * Called from onResume and from onAdLoaded. It needs a banner key, a container and no banner
     * already showing, and it acts only while the activity is resumed, so a load event that
     * arrives in the background waits for the next onResume.
     */
    public final void loadBannerAd() {
        ViewGroup container = getBannerContainer();
        if (!TextUtils.isEmpty(bannerKey) && container != null && !bannerShown) {
            if (isResumed) {
                AdManager adManager = AdManager.getInstance();
                String key = bannerKey;
                BannerVisibilityListener listener = new BannerVisibilityListener(container);
                // The config is looked up with the BANNER type to match the banner key.
                AdConfig config = adManager.getAdConfig(com.mellenex.support.AdConfig.AdType.BANNER, key);
                // recuShowBanner is only called when canShowBanner is true; bannerShown records
                // whether it succeeded.
                bannerShown = adManager.canShowBanner(key) && adManager.recuShowBanner(BaseFunctionActivity.this, config.adIds, key, 0, container, listener);
            }
        }
    }

    /**
     * Returns the scan-result insert key from slot 4, or null if proceed has not yet filled the
     * keys or the page has no such key.
     */
    public final String getResultAdKey() {
        String[] adKeys = insertAdKeys;
        if (adKeys != null && adKeys.length >= 4) {
            return adKeys[4];
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result insert ad is preloaded on every resume, then the banner is retried in case it
        // loaded while the screen was paused.
        if (!TextUtils.isEmpty(getResultAdKey())) {
            AdManager.getInstance().preloadInsertAdChecked(this, getResultAdKey());
        }
        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed first so no ad callback reaches the activity while it is being
        // torn down.
        AdManager.getInstance().removeAdListener(this);
        AdManager.getInstance().bannerListeners.remove(this);
        super.onDestroy();
        if(worker!=null){
            worker.release();
        }
        AdManager adn = AdManager.getInstance();
        String key = bannerKey;
        com.mellenex.support.AdConfig.AdType type = com.mellenex.support.AdConfig.AdType.BANNER;
        // For each banner ad id configured for bannerKey, null entries are skipped and the
        // matching source adapter releases the cached ad for this activity. The loop stops at the
        // first source with no registered adapter.
        for (AdInfo info : adn.getAdConfig(type, key).adIds) {
            if (info == null) continue;
            AdManagerBase adapter = adn.adapters.get(info.source);
            if (adapter == null) break;
            adapter.createAd(type, adapter.resolveAdId(key, info.adId), key)
                    .releaseCache(this, key);
        }
    }

    public abstract MODEL createModel();

    public abstract WORKER createWorker();

    /**
     * Logs scan_back while scanning (state 0 or 1), and logs scan_result_back in state 2 only for
     * page types in scanResultTypes; in any other state nothing is logged.
     */
    public final void reportBack() {
        if (isScanning()) {
            String from = fromPage;
            int fromPage = getPageType();
            int resultFuncCode = this.resultFuncCode;
            String s = (String) NotificationTypeMap.typeNames.get(resultFuncCode);
            AnalyticsManager.getInstance().logEventWithParams((String) NotificationTypeMap.typeNames.get(fromPage), "scan_back",
                    new String[]{from, s});
        }

        if (state == 2) {
            String from = fromPage;
            int fromPage = getPageType();
            int resultFuncCode = this.resultFuncCode;
            if (AnalyticsReporter.scanResultTypes.contains(fromPage)) {
                String s = (String) NotificationTypeMap.typeNames.get(resultFuncCode);
                AnalyticsManager.getInstance().logEventWithParams((String) NotificationTypeMap.typeNames.get(fromPage), "scan_result_back",
                        new String[]{from, s});
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if(worker!=null){
            worker.cancel();
        }
        super.finish();
    }
}
