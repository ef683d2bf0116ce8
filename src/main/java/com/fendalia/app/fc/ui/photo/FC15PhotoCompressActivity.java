/*
 * Runs the photo compression screen. proceed preloads ads, wires the buttons and starts a
 * CompressApi scan, and the scan callback later reaches onScanComplete. onScanComplete builds the
 * expandable group list, swaps the scanning layout for the results and offers the scan-result
 * interstitial. The scanning, scanDone and compressing flags are shared by the scan, ad and
 * back-press paths, so showInterstitialAd and shouldShowAd hold back while work is running. The
 * options menu must exist before onScanComplete runs, since the settings item is revealed through
 * the stored menu. openResult hands the total size to the shared result screen.
 */
package com.fendalia.app.fc.ui.photo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityFc15PhotoCompressBinding;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.CompressGroupAdapter;
import com.mellenex.support.DialogParams;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.CompressApi;
import com.mellenex.support.ProgressItemBinding;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.PushConfigStore;
import com.mellenex.support.StringFormatter;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.dialog.BaseDialog;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

public class FC15PhotoCompressActivity extends BaseFunctionActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Kept from onCreateOptionsMenu so onScanComplete can reveal the settings item; null until the
     * menu is created.
     */
    public Menu optionsMenu;
    public CompressApi viewModel;
    /**
     * Picks the back-dialog message and blocks the scan-result interstitial while true.
     */
    public boolean compressing;
    public CompressGroupAdapter adapter;
    public boolean scanDone;
    public long totalSize;
    /**
     * True from startScan until onScanComplete; while set, the interstitial is not shown.
     */
    public boolean scanning;
    /**
     * Last back-press dialog, kept so a finished scan can dismiss it.
     */
    public CommonDialog exitDialog;

    /**
     * Records a run of function 15, opens the shared result screen with the total size, result
     * code and source page, then posts a UI runnable 300 ms later.
     */
    public static void openResult(FC15PhotoCompressActivity fc15PhotoCompressActivity, long totalSize) {
        String fromPage;
        PushConfigStore.saveLastExecuteTime(15);
        ResultItem createResult = ResultItem.create(15, totalSize);
        fromPage = fc15PhotoCompressActivity.fromPage;
        FCResultActivity.launch(fc15PhotoCompressActivity.resultFuncCode, fc15PhotoCompressActivity, createResult, fromPage);
        ThreadUtils.postDelayed(300L, new PhotoCompressUiRunnable(fc15PhotoCompressActivity, 2));
    }

    /**
     * Called when the scan ends; returns at once if the activity is finishing or destroyed, so no
     * views of a dying screen are touched.
     */
    public static void onScanComplete(FC15PhotoCompressActivity fc15PhotoCompressActivity) {
        String fromPage;
        if (fc15PhotoCompressActivity.isFinishing() ||
            fc15PhotoCompressActivity.isDestroyed()) {
            return;
        }
        // The flags must change before showInterstitialAd below, whose guard returns while
        // scanning is true or scanDone is false.
        fc15PhotoCompressActivity.scanning = false;
        fc15PhotoCompressActivity.scanDone = true;
        // Needs optionsMenu set by onCreateOptionsMenu; the settings item stays hidden until this
        // point.
        MenuItem findItem = fc15PhotoCompressActivity.optionsMenu.findItem(R.id.action_setting);
        findItem.setVisible(true);
        fromPage = fc15PhotoCompressActivity.fromPage;
        AnalyticsReporter.reportScanResultShow(15, fc15PhotoCompressActivity.resultFuncCode, fromPage);
        // The adapter wraps the groups the scan produced, and its listener receives item events.
        fc15PhotoCompressActivity.adapter = new CompressGroupAdapter(fc15PhotoCompressActivity.viewModel.getGroups(), fc15PhotoCompressActivity);
        fc15PhotoCompressActivity.adapter.listener = new PhotoItemListener(fc15PhotoCompressActivity);
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).photoList.setAdapter(fc15PhotoCompressActivity.adapter);
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).photoList.setGroupIndicator(null);
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).photoList.setChildDivider(new ColorDrawable(0));
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).photoList.setDivider(new ColorDrawable(0));
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).photoList.setSelector(new ColorDrawable(0));
        // Only the first group is expanded, and only when at least one group exists.
        if (fc15PhotoCompressActivity.adapter.getGroupCount() > 0) {
            ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).photoList.expandGroup(0);
        }
        // The header swaps its progress bar for the finished icon.
        ProgressItemBinding progressItemBinding = ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).progressHeader.binding;
        progressItemBinding.progressBar.setVisibility(View.GONE);
        progressItemBinding.rightIcon.setVisibility(View.VISIBLE);
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).scanningLayout.setVisibility(View.GONE);
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).resultLayout.setVisibility(View.VISIBLE);
        ((ActivityFc15PhotoCompressBinding) fc15PhotoCompressActivity.binding).bottomLayout.setVisibility(View.VISIBLE);
        // A back-press dialog still open from the scan is closed, since the scan it asked about
        // has ended.
        BaseDialog dialog = fc15PhotoCompressActivity.exitDialog;
        if (dialog != null && dialog.isDialogShowing()) {
            fc15PhotoCompressActivity.exitDialog.dismiss();
        }
        fc15PhotoCompressActivity.showInterstitialAd();
        // The button state is taken from the new scan summary.
        fc15PhotoCompressActivity.refreshSaveButton();
    }

    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc15_photo_compress;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc15_photo_compress;
    }

    @Override
    public final int getPageType() {
        return 15;
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return ((ActivityFc15PhotoCompressBinding) this.binding).notificationContainer;
    }

    @Override
    public final void proceed() {
        long currentTimeMillis;
        String fromPage;
        super.proceed();
        // Both ads are preloaded before the scan starts, so they may be ready when results appear.
        AdManager.getInstance().preloadInsertAdChecked(this, "ad_insert_photo_compress_scan_result");
        AdManager.getInstance().preloadNative(this, "ad_native_photo_compress");
        // Obtained through ErrorHandler.of(this) and released in onDestroy.
        this.viewModel = (CompressApi) ErrorHandler.of(this).get(CompressApi.class);

        ((ActivityFc15PhotoCompressBinding) this.binding).btnCompress.setOnClickListener(new CompressClickListener(this, 2));
        // The tip becomes underlined link text: Paint flag 8 is UNDERLINE_TEXT_FLAG, and because
        // setFlags replaces every flag, anti-aliasing is turned back on right after it.
        String string = getString(R.string.txt_optimization_result_tip);
        ((ActivityFc15PhotoCompressBinding) this.binding).progressHeader.showScanning();
        ((ActivityFc15PhotoCompressBinding) this.binding).tvResultTip.setText(string + " >");
        ((ActivityFc15PhotoCompressBinding) this.binding).tvResultTip.getPaint().setFlags(8);
        ((ActivityFc15PhotoCompressBinding) this.binding).tvResultTip.getPaint().setAntiAlias(true);
        ((ActivityFc15PhotoCompressBinding) this.binding).tvResultTip.setOnClickListener(new CompressClickListener(this, 3));
        Logger.debugJoined("TAG_PhotoCompress", "scanUnCompress: ");
        fromPage = this.fromPage;
        AnalyticsReporter.reportScanShow(15, this.resultFuncCode, fromPage);
        // The start time goes to the scan callback, and scanning is set before startScan so the ad
        // guards already see it.
        currentTimeMillis = System.currentTimeMillis();
        this.scanning = true;
        this.viewModel.startScan(new PhotoScanCallback(this, currentTimeMillis));
    }

    @Override
    public final boolean shouldShowAd() {
        // Visibility 0 is View.VISIBLE, so an on-screen scanning or compressing layout counts as
        // animating.
        boolean animating = ((ActivityFc15PhotoCompressBinding) this.binding).scanningLayout.getVisibility() == 0 ||
                    ((ActivityFc15PhotoCompressBinding) this.binding).compressingLayout.getVisibility() == 0;
        boolean otherAdPending = isAdLoadingShowing() || isAdReady();
        // Allowed only when no other ad is loading or ready, no animation runs, and the user has
        // not just come back from the permission settings.
        boolean shouldShow = !otherAdPending && !animating && !returnFromSettings;
        boolean showingAd = AdManager.isShowingAd;
        Logger.debugJoined("ADManager", "是否处于处于动画状态：" + animating + "是否即将展示其他广告：" + otherAdPending + "是否是申请权限的应用返回：" + returnFromSettings);
        if (!shouldShow) {
            Logger.debugJoined("ADManager", "扫描、压缩过程中退出后返回或是即将展示其他广告或是内部跳转申请权限， 不尝试开屏广告展示 ");
        }
        // returnFromSettings is consumed once: it blocks a single check, and later calls depend
        // only on the other conditions.
        if (returnFromSettings) {
            returnFromSettings = false;
        }
        return shouldShow;
    }

    /**
     * The save button is enabled only while the summary's index is above zero. Its label formats
     * the summary's timestamp through formatTrashSize, and the count text shows the summary's
     * count.
     */
    public final void refreshSaveButton() {
        ((ActivityFc15PhotoCompressBinding) this.binding).btnCompress.setEnabled(this.viewModel.getSummary().index > 0);
        ((ActivityFc15PhotoCompressBinding) this.binding).btnCompress.setText(String.format(getString(R.string.txt_save_storage), FormatUtils.formatTrashSize(this.viewModel.getSummary().timestamp)));
        ((ActivityFc15PhotoCompressBinding) this.binding).tvCount.setText(String.valueOf(this.viewModel.getSummary().count));
    }

    public final void showInterstitialAd() {
        // hasInsertAd is cleared on every call and set again only by a show attempt below.
        if (this.hasInsertAd) {
            this.hasInsertAd = false;
        }
        // Shows at most once per screen, because the first attempt sets adLoaded. It also waits
        // for a finished scan, no running scan or compression, and a resumed, live activity.
        if (this.compressing || this.scanning || this.adLoaded || !this.scanDone || isFinishing() || isDestroyed() || !this.isResumed) {
            return;
        }
        // If a loading overlay is configured for this slot, the insert ad is shown after the
        // overlay is dismissed; otherwise it is shown straight away.
        if (isShowAdLoading("ad_insert_photo_compress_scan_result")) {
            showAdLoading(new AdDismissListener() {
                @Override
                public final void onDismiss() {
                    adLoaded = true;
                    hasInsertAd = AdManager.getInstance().showInsertStrict(FC15PhotoCompressActivity.this, "ad_insert_photo_compress_scan_result");
                }
            });
        } else {
            this.adLoaded = true;
            this.hasInsertAd = AdManager.getInstance().showInsertStrict(FC15PhotoCompressActivity.this, "ad_insert_photo_compress_scan_result");
        }
    }

    @Override
    public final void onBackPressed() {
        // No dialog is shown once the screen is going away or has no binding.
        if (this.binding == null || isFinishing() || isDestroyed()) {
            return;
        }
        // super is never called, so back alone does not leave the screen. The built dialog is kept
        // in exitDialog so onScanComplete can close it.
        CommonDialog.Builder builder = new CommonDialog.Builder();
        String string = getString(R.string.txt_title_fc15_photo_compress);
        DialogParams dialogParams = builder.data;
        dialogParams.title = string;
        // The message depends on whether a compression is running.
        dialogParams.message = getString(this.compressing ? R.string.txt_compress_back_tip : R.string.txt_photo_clean_back_tips);
        this.exitDialog = builder.build();
        builder.setPositiveButton(getString(R.string.txt_btn_fc1_exit_confirm), new CompressClickListener(this, 0));
        builder.setNegativeButton(getString(R.string.txt_btn_fc1_exit_cancel), new CompressClickListener(this, 1));
        AnalyticsReporter.reportBackShow(this);
        this.exitDialog.show(getSupportFragmentManager(), "FC7DuplicationFileActivity");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_clean_menu, menu);
        this.optionsMenu = menu;
        // The settings item stays hidden until onScanComplete reveals it.
        menu.findItem(R.id.action_setting).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompressApi compressModule = this.viewModel;
        // viewModel is null if proceed never ran, so it is destroyed only when it was created.
        if (compressModule != null) {
            compressModule.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_setting) {
            StringFormatter.logEvent("photo_compress", "setting_click");
            String fromPage = this.fromPage;
            Intent intent = new Intent(this, FC15PhotoCompressSettingActivity.class);
            // The source page is passed on under intent_key_from.
            intent.putExtra("intent_key_from", fromPage);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Retries the scan-result interstitial on return; its guard still limits it to one show.
        showInterstitialAd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preloads a different slot from the scan-result slot preloaded in proceed.
        AdManager.getInstance().preloadInsertAd(this, "ad_insert_photo_compress");
    }
}
