/*
 * Runs the photo-clean main screen: a forced scan of the photo engine for eight kinds of similar
 * or redundant photos, then a list of the non-empty kinds with a total count. proceed starts the
 * scan, and onScanFinished posts the shared ScanFinishTask after one or two seconds. That task
 * sets scanFinished, may show an interstitial ad, and calls refreshList, which every
 * scanning-state change also calls. The flags scanFinished, restarted and adLoaded decide when
 * onResume may retry the interstitial after the user comes back from another screen. The pending
 * task is cancelled in both finish and onDestroy.
 */
package com.fendalia.app.fc.ui.photo;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BottomBarView;
import com.mellenex.support.DialogClickListener;
import com.mellenex.support.DialogParams;
import com.mellenex.support.LottieCardBinding;
import com.mellenex.support.NotificationTypeMap;
import com.mellenex.support.ScanLayoutBinding;
import com.mellenex.support.PhotoGroup;
import com.mellenex.support.PhotoSimilarItem;
import com.mellenex.support.ProgressItemBinding;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.PushConfigStore;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.adapter.PhotoTypeAdapter;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;
import pritania.sdk.entry.PhotoSimilarCategory;

public class FC14PhotoClearMainActivity extends PhotoCleanBaseActivity<ScanLayoutBinding, BannerAdView, ProgressViewModel> {

    /**
     * Base index for the exit dialog's DialogClickListener: the negative (exit) button gets 0 and
     * the positive (cancel) button gets INIT_VALUE + 1, that is 1.
     */
    public static final int INIT_VALUE = 0;
    public PhotoTypeAdapter adapter;
    /**
     * Menu kept from onCreateOptionsMenu so refreshList can reveal the recycle item; it stays null
     * until the menu is created, which refreshList checks before use.
     */
    public Menu optionsMenu;
    /**
     * Set to true only by ScanFinishTask; while false, shouldShowAd returns false and onResume
     * shows no ad, and once true onAdLoaded skips its base handling.
     */
    public boolean scanFinished;
    /**
     * Last exit confirmation built by onBackPressed; refreshList dismisses it if it is still
     * showing when results arrive.
     */
    public CommonDialog exitDialog;
    /**
     * Set in onRestart and cleared in onResume, so the interstitial retry runs once per return to
     * this same instance, not on the first resume.
     */
    public boolean restarted = false;
    /**
     * The list order follows this array, because refreshList walks it from first to last.
     */
    public final IPhotoSimilar.SimilarType[] scanTypes = {
            IPhotoSimilar.SimilarType.MORE_SHOOTING,
            IPhotoSimilar.SimilarType.BLUR,
            IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING,
            IPhotoSimilar.SimilarType.SNAPSHOT,
            IPhotoSimilar.SimilarType.SIMPLE,
            IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO,
            IPhotoSimilar.SimilarType.DARK_BRIGHT,
            IPhotoSimilar.SimilarType.OTHER,
    };

    public final ArrayList<PhotoSimilarCategory> categories = new ArrayList<>();
    /**
     * One shared instance, so the same Runnable that is posted can be cancelled in finish and
     * onDestroy.
     */
    public final Runnable scanFinishTask = new ScanFinishTask(this);

    @Override
    @NonNull
    public final int getTitleRes() {
        return R.string.txt_title_fc14_photo_clear;
    }

    @Override
    public final int getPageType() {
        return 14;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc14_photo_clear_main;
    }

    @Override
    public final void proceed() {
        // The forced scan starts only when the engine exists, but the scanning view is shown
        // either way.
        super.proceed();
        if (photoSimilar != null) {
            photoSimilar.startForceScan();
        }
        binding.scanView.showScanning();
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
    public final void loadData() {
    }

    @Override
    public final LottieCardBinding createHeaderView() {
        return null;
    }

    @Override
    public final BottomBarView createResultView() {
        return null;
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // The banner is placed in frameContainer; refreshList hides this container once results
        // are shown.
        return binding.frameContainer;
    }

    @Override
    public final void onScanStarted() {
        Log.d("TAG_Photo_Clear", "PhotoClearActivity: onScanStart");
        // Reports that the scan screen was shown, with page type 14 and the caller's function code
        // and source page.
        AnalyticsReporter.reportScanShow(14, resultFuncCode, fromPage);
    }

    @Override
    public final void onCategoryUpdated(IPhotoSimilar.SimilarType example) {
        Log.d("TAG_Photo_Clear", "PhotoClearActivity: onScanFoundOneGroup");
    }

    @Override
    public final void onScanFinished() {
        Log.d("TAG_Photo_Clear", "PhotoClearActivity: onScanFinishedAll");
        // Results wait 2000 ms when a banner has been shown and 1000 ms otherwise.
        long interval = bannerShown ? 2_000L : 1_000L;
        // Posted rather than run inline, so a finish or destroy during the delay can still cancel
        // it.
        ThreadUtils.postDelayed(interval, scanFinishTask);
    }

    @Override
    public final void finish() {
        super.finish();
        // Cancels the posted task so results are not built for an activity that is closing.
        ThreadUtils.cancel(scanFinishTask);
    }

    @Override
    public final void onScanCancelled() {
        Log.d("TAG_Photo_Clear", "PhotoClearActivity: onSelectStateChanged");
    }

    @Override
    public final void onScanningChanged(boolean scanning) {
        Log.d("TAG_Photo_Clear", "PhotoClearActivity: onDeleteCompleted");
        // Each scanning-state change rebuilds the whole list, so counts reflect deletions made
        // since the last refresh.
        refreshList();
    }

    /**
     * Rebuilds categories from the engine, sums their counts, switches from scanning to result
     * views and feeds the adapter; does nothing while the engine is null.
     */
    public final void refreshList() {
        if (photoSimilar == null) {
            return;
        }
        // The list is cleared and refilled in place, so the instance given to the adapter on the
        // first call stays the same object.
        categories.clear();
        int count = 0;
        for (int i = 0; i < scanTypes.length; i++) {
            PhotoSimilarCategory category = photoSimilar.getCategory(scanTypes[i]);
            // Types whose count is 0 are left out of both the list and the total.
            if (category.count > 0) {
                if (category.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
                    // Only listed when at least one photo is not the best of its group
                    boolean show = false;
                    CopyOnWriteArrayList<PhotoSimilarItem> allItems = category.getAllItems();
                    for (int j = 0; j < allItems.size(); j++) {
                        if (!allItems.get(j).isBest) {
                            show = true;
                            break;
                        }
                    }
                    if (show) {
                        // Groups holding only their best photo have nothing to clean
                        CopyOnWriteArrayList<PhotoGroup> groupList = category.groupList;
                        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside
                        // the loop does not throw. For example, with count 5 and two groups that
                        // hold only one best photo, both groups are removed and 3 is added to the
                        // total.
                        for (PhotoGroup item : groupList) {
                            if (item.items.size() == 1 && item.items.get(0).isBest) {
                                groupList.remove(item);
                                category.count--;
                            }
                        }
                        count += category.count;
                        categories.add(category);
                    }
                } else {
                    count += category.count;
                    categories.add(category);
                }
            }
        }

        // A total of 0 or less shows the header view and saves the last execute time for page type
        // 14; any positive total hides the header.
        if (count <= 0) {
            binding.headerBinding.root.setVisibility(View.VISIBLE);
            PushConfigStore.saveLastExecuteTime(14);
        } else {
            binding.headerBinding.root.setVisibility(View.GONE);
        }

        if (optionsMenu != null) {
            // The recycle action stays hidden from menu creation until the first refresh.
            optionsMenu.findItem(R.id.action_recycle).setVisible(true);
        }

        // Only the first refresh collapses the scanning container and swaps the progress bar for
        // the done icon; later calls find it already GONE and skip this.
        if (binding.linearContainer.getVisibility() != View.GONE) {
            binding.linearContainer.setVisibility(View.GONE);
            ProgressItemBinding progressBinding = binding.scanView.binding;
            progressBinding.progressBar.setVisibility(View.GONE);
            progressBinding.rightIcon.setVisibility(View.VISIBLE);
        }
        if (binding.constraintContainer.getVisibility() != View.VISIBLE) {
            binding.constraintContainer.setVisibility(View.VISIBLE);
        }
        if (binding.recyclerView.getVisibility() != View.VISIBLE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // The first refresh builds the adapter and its LinearLayoutManager; later refreshes only
        // pass the refilled list through setItems.
        if (adapter == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new PhotoTypeAdapter(this, fromPage, categories);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(categories);
        }
        // Concatenating with the empty string turns the int total into text; a total of 7 shows
        // "7".
        binding.titleText.setText("" + count);
        // A still-open exit question is dismissed, because the scan it asked about is now over.
        if (null != exitDialog && exitDialog.isDialogShowing()) {
            exitDialog.dismiss();
        }
        ViewGroup adContainer = getBannerContainer();
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean shouldShowAd() {
        if (!scanFinished) {
            Logger.debugJoined("ADManager", "内部跳转到设置页面后返回或者是扫描过程中退出后返回， 不尝试开屏广告展示");
        }
        final boolean shouldShowAd = isAdLoadingShowing() || isAdReady();
        if (shouldShowAd) {
            Logger.debugJoined("ADManager", "即将展示功能插屏广告， 不尝试开屏广告展示");
        }
        boolean result = scanFinished && !shouldShowAd &&!returnFromSettings;
        Logger.debugJoined("ADManager", "是否处于处于动画状态：+ " + !scanFinished + "是否即将展示其他广告：" + shouldShowAd + "是否是申请权限的应用返回：" + returnFromSettings);
        if (returnFromSettings) {
            returnFromSettings = false;
        }
        return result;
    }

    @Override
    public final void onAdLoaded(String adId) {
        // After the scan has finished, ad-load callbacks skip the base handling.
        if (scanFinished) {
            return;
        }
        super.onAdLoaded(adId);
    }

    @Override
    public final void onProgress(int progress, int percent, int countGroup, long totalSize) {
        Log.d("TAG_Photo_Clear", "PhotoClearActivity: onScanProgress");
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while binding is null or the activity is finishing or
        // destroyed. Otherwise super is not called, and the exit dialog is shown instead of
        // closing the screen.
        if (binding == null || isFinishing() || isDestroyed()) {
            return;
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
        DialogParams params = builder.params;
        params.title = getString(R.string.txt_title_fc14_photo_clear);
        params.message = getString(R.string.txt_duplicate_file_exit_scan);
        exitDialog = builder.build();
        builder.setNegativeButton(getString(R.string.txt_btn_fc1_exit_confirm), new DialogClickListener(this, INIT_VALUE));
        builder.setPositiveButton(getString(R.string.txt_btn_fc1_exit_cancel), new DialogClickListener(this, INIT_VALUE + 1));
        AnalyticsReporter.reportBackShow(this);
        // The dialog is shown through the support fragment manager under this fixed tag.
        exitDialog.show(getSupportFragmentManager(), "FC7DuplicationFileActivity");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_clear_recycle, menu);
        optionsMenu = menu;
        // The recycle item starts hidden, and refreshList reveals it once results are listed.
        menu.findItem(R.id.action_recycle).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (photoSimilar != null) {
            // A running scan is stopped before the engine is destroyed, and then the posted finish
            // task is cancelled.
            if (photoSimilar.isScanning()) {
                photoSimilar.stop();
            }
            photoSimilar.destroy();
        }
        ThreadUtils.cancel(scanFinishTask);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // A recycle tap logs "recycle_click" under the name mapped to page 14, with the source
        // page and the name of resultFuncCode as parameters. It then opens
        // FC14PhotoRecyclerActivity and passes the source page as "intent_key_from". Every item,
        // including this one, still goes to super.
        if (item.getItemId() == R.id.action_recycle) {
            String fromPage = this.fromPage;
            int funcCode = resultFuncCode;
            ArrayList<Integer> arrayList = AnalyticsReporter.scanResultTypes;
            HashMap<Integer, String> hashMap = NotificationTypeMap.typeNames;
            String funcName = hashMap.get(funcCode);
            AnalyticsManager instance = AnalyticsManager.getInstance();
            String eventName = hashMap.get(14);
            String[] params = new String[] { fromPage, funcName };
            AnalyticsManager.logEventWithParams(eventName, "recycle_click", params);
            String from = fromPage;
            Intent intent = new Intent(this, FC14PhotoRecyclerActivity.class);
            intent.putExtra("intent_key_from", from);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The scan-result interstitial is preloaded on every resume, before any of the checks
        // below.
        AdManager.getInstance().preloadInsertAdChecked(this, "ad_insert_photo_clean_scan_result");
        if (hasInsertAd) {
            hasInsertAd = false;
        }
        // The retry needs an engine that is not scanning, no ad shown yet, a finished scan and a
        // return through onRestart. For example, coming back from the recycle screen after a scan
        // in which no ad was shown passes every check.
        if (photoSimilar == null) {
            return;
        }
        if (photoSimilar.isScanning()) {
            return;
        }
        if (adLoaded) {
            return;
        }
        if (!scanFinished) {
            return;
        }
        if (!restarted) {
            return;
        }
        // Cleared here so that a later resume without a new restart does not retry.
        restarted = false;

        // When a loading screen is configured for this ad slot, the ad is shown from its callback;
        // otherwise it is shown at once. Both paths set adLoaded first, so onResume will not show
        // it again.
        if (BaseActivity.isShowAdLoading("ad_insert_photo_clean_scan_result")) {
            showAdLoading(() -> {
                adLoaded = true;
                hasInsertAd = AdManager.getInstance().showInsertStrict(this, "ad_insert_photo_clean_scan_result");
            });
        } else {
            adLoaded = true;
            hasInsertAd = AdManager.getInstance().showInsertStrict(this, "ad_insert_photo_clean_scan_result");
        }
    }
}
