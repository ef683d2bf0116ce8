/*
 * Runs a virus scan in three chained stages and drives the progress screen through ScanViewModel's
 * LiveData. Bug and threat detection runs first, then shieldHelper, then cleanHelper, and each
 * stage's onFinished starts the next. Every stage adds its findings to the presenter's shared
 * results list. Progress is offset by 0, 100 and 200 per stage so the value keeps rising, and the
 * last stage sets doneLive. Back presses ask for confirmation unless exitAllowed is set.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.DialogParams;
import com.mellenex.support.FC11ScanObserver;
import com.mellenex.support.ListItem;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.ScanExitClickListener;
import com.mellenex.support.ScanResultCallback;
import com.mellenex.support.ScanViewBinding;
import com.mellenex.support.ScanViewModel;
import com.mellenex.support.StringFormatter;
import com.mellenex.support.VirusScanPresenter;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.lib.log.Logger;

import java.util.List;

public class FC11VirusScanActivity extends BaseFunctionActivity {

    public static final int DEFAULT_FUNC_CODE = 0;
    public boolean exitAllowed = false;
    public CommonDialog exitDialog;


    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity. The func-code extra key is the one the result activity reads.
     */
    public static Intent createIntent(ContextWrapper context, int funcCode, String fromPage) {
        Intent intent = new Intent(context, FC11VirusScanActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_result_page_func_code", funcCode);
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(fromPage));
        return intent;
    }

    public class ScanningCallback implements ScanResultCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {
            ((ScanViewModel) model).progressLive.setValue(100 + progress);
            String rawString = getString(R.string.txt_scanning);
            String formatted = rawString;
            ((ScanViewModel) model).statusLive.setValue(formatted);
        }

        @Override
        public void onFinished(List<ListItem> results) {
            // Findings are added only when present, and the privacy stage always starts next.
            if (!results.isEmpty()) {
                ((VirusScanPresenter) worker).results.addAll(results);
            }
            ((VirusScanPresenter) worker).cleanHelper.startScan(new PrivacyCallback());
        }
    }

    public class PrivacyCallback implements ScanResultCallback {
        @Override
        public void onStart() {
            ((ScanViewModel) model).statusLive.setValue(getString(R.string.txt_virus_detect_privacy));
        }

        @Override
        public void onProgress(int progress) {
            ((ScanViewModel) model).progressLive.setValue(progress + 200);
        }

        @Override
        public void onFinished(List<ListItem> results) {
            if (!results.isEmpty()) {
                ((VirusScanPresenter) worker).results.addAll(results);
            }
            ((ScanViewModel) model).setProgress(2);
            ((ScanViewModel) model).doneLive.setValue(Boolean.TRUE);
        }
    }

    public class BugThreatCallback implements ScanResultCallback {
        @Override
        public void onStart() {
            ((ScanViewModel) model).statusLive.setValue(getString(R.string.txt_virus_scan_bug_threat));
        }

        @Override
        public void onProgress(int progress) {
            ((ScanViewModel) model).progressLive.setValue(progress);
        }

        @Override
        public void onFinished(List<ListItem> results) {
            if (!results.isEmpty()) {
                ((VirusScanPresenter) worker).results.addAll(results);
            }
            ((VirusScanPresenter) worker).shieldHelper.startScan(new ScanningCallback());
        }
    }

    @Override
    public int getPageType() {
        return 11;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return ((ScanViewBinding) binding).frameContainer;
    }

    @Override
    public ProgressViewModel createModel() {
        return new ScanViewModel();
    }

    @Override
    public BannerAdView createWorker() {
        // The presenter receives the first stage's callback, and the other stages are chained from
        // it.
        return new VirusScanPresenter(this, new BugThreatCallback());
    }

    @Override
    public void finish() {
        super.finish();
        if (exitDialog != null && exitDialog.isVisible()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    public boolean shouldShowAd() {
        Logger.debugJoined("ADManager",
                "安全扫描动画阶段，返回不尝试展示开屏");
        // No ad is tried while the scan is running.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fc11_virus_scan;
    }

    @Override
    public void onBackPressed() {
        // The back press is reported before the choice below, whichever path is taken.
        reportBack();
        // Until exitAllowed is set, back shows a confirm dialog. ScanExitClickListener codes 0 and
        // 1 mark the exit and cancel buttons.
        if (!exitAllowed) {
            if (!isFinishing()) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                DialogParams params = builder.data;
                params.title = getString(R.string.txt_title_fc11_virus_scan);
                params.message = getString(R.string.txt_duplicate_file_exit_scan);
                exitDialog = builder.build();
                builder.setNegativeButton(getString(R.string.txt_btn_fc1_exit_confirm), new ScanExitClickListener(this, 0));
                builder.setPositiveButton(getString(R.string.txt_btn_fc1_exit_cancel), new ScanExitClickListener(this, 1));
                AnalyticsReporter.reportBackShow(this);
                exitDialog.show(getSupportFragmentManager(), "FC7DuplicationFileActivity");
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.txt_title_fc11_virus_scan;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        // Presses that come from the notification bar are reported before the views are set up.
        if (TextUtils.equals(fromPage, "from_clean_notification_bar")) {
            StringFormatter.report("notification_bar", "virus_click");
        }
        super.initViews(saveInstanceState);
        ((ScanViewModel) model).statusLive.observe(this, new FC11ScanObserver(this, 0));
        ((ScanViewModel) model).progressLive.observe(this, new FC11ScanObserver(this, 1));
        ((ScanViewModel) model).doneLive.observe(this, new FC11ScanObserver(this, 2));
        ((ScanViewModel) model).progressLive.setValue(0);
        ((VirusScanPresenter) worker).start();
    }
}
