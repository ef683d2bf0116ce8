/*
 * Duplicate-file scan page. proceed builds a DuplicateFileAdapter and a TreeListController limited
 * to depth 2, then has the DuplicateFilePresenter worker start scanning and shows the scanning
 * view. This activity listens to the adapter: tapping a file opens a dialog with its name, path
 * and size, held in the presenter's scanDialog. updateCleanButton reads the presenter's selected
 * size to label and enable the clean button. A back press opens an exit-confirm dialog instead of
 * leaving at once. shouldShowAd blocks the ad while the presenter is scanning or clearing, or just
 * after a return from settings.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BaseScanBinding;
import com.mellenex.support.FileClickDispatcher;
import com.mellenex.support.DialogParams;
import com.mellenex.support.DuplicateFileViewModel;
import com.mellenex.support.DuplicationFileClickListener;
import com.mellenex.support.DuplicationFileDismissListener;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.RepeatFileItem;
import com.mellenex.support.SizeFormatter;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.worker.DuplicateFilePresenter;
import com.fendalia.app.main.adapter.DuplicateFileAdapter;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.widget.TreeListController;
import com.fendalia.lib.widget.TreeListView;

public class FC7DuplicationFileActivity extends BaseFunctionActivity implements DuplicateFileAdapter.OnFileSelectedListener {

    public final static int DEFAULT_FUNC_CODE = 0;
    public DuplicateFileAdapter adapter;
    public TreeListController treeListHelper;

    /**
     * The normalized source and the result-page code travel under the same keys the other function
     * pages use.
     */
    public static void start(Activity activity, int source, String from) {
        from = AnalyticsReporter.normalizeSource(from);
        Intent intent = new Intent(activity, FC7DuplicationFileActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(from));
        intent.putExtra("key_result_page_func_code", source);
        activity.startActivity(intent);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc7_duplication_file;
    }

    @Override
    public final int getPageType() {
        return 7;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Only delegates; the page is built in proceed, once the base class calls it.
        super.initViews(savedInstanceState);
    }

    @Override
    public final void proceed() {
        super.proceed();

        // 初始化表格布局
        adapter = new DuplicateFileAdapter(this);
        adapter.listener = this;
        treeListHelper = new TreeListController(this);
        TreeListView treeListView = ((BaseScanBinding) binding).bottomBar.treeListView;
        // The controller takes the binding's tree view if it has none yet or if the binding
        // supplies one. The next lines assume a non-null view.
        if (treeListHelper.treeListView == null || treeListView != null) {
            treeListHelper.treeListView = treeListView;
        }
        // Depth 2 limits the tree to groups and their files.
        treeListHelper.treeListView.setMaxDepth(2);
        treeListHelper.treeListView.setAdapter(adapter);

        ((DuplicateFilePresenter) worker).startScan();
        ((BaseScanBinding) binding).scanView.showScanning();
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return ((BaseScanBinding) binding).bannerContainer;
    }

    @Override
    public final ProgressViewModel createModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
        return (new ViewModelProvider(this, factory)).get(DuplicateFileViewModel.class);
    }

    @Override
    public final BannerAdView createWorker() {
        return new DuplicateFilePresenter(this);
    }

    public final void updateCleanButton() {
        // Example: 0 bytes selected gives the plain label and a disabled button. A nonzero size
        // gives the label followed by the formatted size in parentheses, and the button is
        // enabled.
        long selectedSize = ((DuplicateFilePresenter) worker).getSelectedSize();
        if (selectedSize == 0) {
            ((BaseScanBinding) binding).bottomBar.cleanButton.setText(R.string.txt_btn_file_clean);
        } else {
            String valueWithAxis = SizeFormatter.format(selectedSize);
            ((BaseScanBinding) binding).bottomBar.cleanButton.setText(getString(R.string.txt_btn_file_clean) + "(" + valueWithAxis + ")");
        }
        ((BaseScanBinding) binding).bottomBar.cleanButton.setEnabled(selectedSize != 0);
    }

    @Override
    public final void onFileSelected(RepeatFileItem item) {
        DuplicateFilePresenter presenter = (DuplicateFilePresenter) FC7DuplicationFileActivity.this.worker;
        // Taps are ignored while the presenter is inactive.
        if (!presenter.isActive()) {
            return;
        }
        BaseFunctionActivity baseActivity = presenter.activity;
        if (baseActivity != null) {
            FC7DuplicationFileActivity activity = (FC7DuplicationFileActivity) baseActivity;
            // While presenter.scanDialog holds a dialog, further taps do nothing, so only one file
            // dialog is open at a time.
            if (!activity.isFinishing() && presenter.scanDialog == null) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                RepeatFileInfo fileInfo = item.fileInfo;
                DialogParams params = builder.params;
                params.title = fileInfo.filename;
                params.path = fileInfo.path;
                params.size = SizeFormatter.format(fileInfo.size);
                presenter.scanDialog = builder.build();
                // Not cancelable, so the dialog closes only through one of its two buttons.
                presenter.scanDialog.setCancelable(false);
                // The open button carries code 3 and the tapped item; the cancel button uses
                // DuplicationFileClickListener code 6.
                builder.setNegativeButton(activity.getString(R.string.txt_btn_file_open), new FileClickDispatcher(3, presenter, item));
                builder.setPositiveButton(activity.getString(R.string.txt_dialog_btn_cancel), new DuplicationFileClickListener(presenter, 6));
                params.onDismissListener = new DuplicationFileDismissListener(presenter, 1);
                presenter.scanDialog.show(activity.getSupportFragmentManager(), "FC7DuplicationFileActivity");
                AnalyticsReporter.reportFileOpenShow(baseActivity);
            }
        }
    }

    @Override
    public final boolean shouldShowAd() {
        // Creates the presenter here if none exists yet, because the check below reads its
        // repeatFileClear.
        if (worker == null) {
            worker = new DuplicateFilePresenter(this);
        }

        DuplicateFilePresenter presenter = (DuplicateFilePresenter) worker;
        // Example: a scan in progress makes isAnimPlaying true, so canShowAd stays false whatever
        // the settings flag is.
        boolean isAnimPlaying = presenter.repeatFileClear.isClearing() || presenter.repeatFileClear.isScanning();

        boolean canShowAd = false;
        // 是否正在展示动画
        if (!isAnimPlaying) {
            canShowAd = !returnFromSettings;
        }

        Logger.debugJoined("ADManager", "是否正在展示动画：" + isAnimPlaying + " 是否是申请权限的应用返回：" + returnFromSettings);
        if (!canShowAd) {
            Logger.debugJoined("ADManager", "不尝试开屏广告展示");
        }
        // 是否是申请权限的应用返回
        if (returnFromSettings) {
            // The flag is cleared whether or not an ad was allowed, so it suppresses only this one
            // check.
            returnFromSettings = false;
        }
        return canShowAd;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc7_duplication_file;
    }

    @Override
    public final void onBackPressed() {
        // Reported first, so every back press is logged, even one that does nothing else.
        reportBack();
        DuplicateFilePresenter presenter = (DuplicateFilePresenter) worker;
        // super.onBackPressed is not called on any path here, so the back key never closes the
        // page by itself; leaving goes through the dialog's exit button.
        if (!presenter.isActive()) {
            return;
        }
        BaseFunctionActivity baseActivity = presenter.activity;
        if (baseActivity != null) {
            FC7DuplicationFileActivity activity = (FC7DuplicationFileActivity) baseActivity;
            if (!activity.isFinishing()) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                DialogParams params = builder.params;
                params.title = activity.getString(R.string.txt_title_fc7_duplication_file);
                params.message = activity.getString(R.string.txt_duplicate_file_exit_scan);
                presenter.loadingDialog = builder.build();
                // The exit label leaves the page (action 3); the continue label stays (action 2).
                builder.setNegativeButton(activity.getString(R.string.txt_btn_fc1_exit_confirm), new DuplicationFileClickListener(presenter, 3));
                builder.setPositiveButton(activity.getString(R.string.txt_btn_fc1_exit_cancel), new DuplicationFileClickListener(presenter, 2));
                AnalyticsReporter.reportBackShow(baseActivity);
                presenter.loadingDialog.show(activity.getSupportFragmentManager(), "FC7DuplicationFileActivity");
            }
        }
    }

}
