/*
 * Builds the main activity's result once its delayed scan-finish step runs: it reports that the
 * result screen was shown and marks the scan finished. While the activity is in the foreground, it
 * also shows the scan-result interstitial, behind a loading screen when one is configured. The
 * list is always refreshed at the end.
 */
package com.fendalia.app.fc.ui.photo;

import com.mellenex.support.AnalyticsReporter;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;

class ScanFinishTask implements Runnable {

    public final FC14PhotoClearMainActivity activity;

    public ScanFinishTask(FC14PhotoClearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FC14PhotoClearMainActivity activity = this.activity;

        AnalyticsReporter.reportScanResultShow(
                14,
                activity.resultFuncCode,
                activity.fromPage);
        // Set before the ad and refresh, because shouldShowAd, onAdLoaded and onResume read it.
        activity.scanFinished = true;
        // In the background no ad is shown here; onResume may show it later after the activity
        // returns through a restart.
        if (activity.isForeground) {
            if (BaseActivity.isShowAdLoading("ad_insert_photo_clean_scan_result")) {
                activity.showAdLoading(() -> {
                    // adLoaded is set before showing, so onResume will not show the ad a second
                    // time.
                    activity.adLoaded = true;
                    activity.hasInsertAd = AdManager.getInstance().showInsertStrict(activity, "ad_insert_photo_clean_scan_result");
                });
            } else {
                activity.adLoaded = true;
                activity.hasInsertAd = AdManager.getInstance().showInsertStrict(activity, "ad_insert_photo_clean_scan_result");
            }
        }
        // The refresh runs whether or not the activity is in the foreground.
        activity.refreshList();

    }
}
