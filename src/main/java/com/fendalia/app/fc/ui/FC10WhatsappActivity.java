/*
 * Runs a scan-then-clean screen for one app's files. proceed starts loading through
 * WhatsAppCleanWorker, sets up a two-level tree of categories and their files, and observes the
 * view model's junk size, category list and selected size. ResultHandler collects completion
 * signals as bits in finishedMask. Scan done (16) plus a 3-second delay (256) shows the result
 * tree, or finishes with 0 when no categories were found. Clean done (4096) plus the delay
 * finishes with the selected size. Tree clicks toggle selection and keep the model's selected
 * total in step, and the back key asks for confirmation in a dialog.
 */
package com.fendalia.app.fc.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.ActivityClickAction;
import com.mellenex.support.AdShowable;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.DialogDismissListener;
import com.mellenex.support.DialogParams;
import com.mellenex.support.LiveDataObserver;
import com.mellenex.support.FileClickDispatcher;
import com.mellenex.support.ProfessionalClearViewModel;
import com.mellenex.support.WhatsappBinding;
import com.mellenex.support.WorkerClickListener;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.adapter.FileScanAdapter;
import com.fendalia.app.fc.worker.WhatsAppCleanWorker;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ActivityMonitor;
import com.fendalia.lib.widget.TreeListController;
import com.fendalia.lib.widget.TreeListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FC10WhatsappActivity extends BaseFunctionActivity implements AdShowable, TreeListController.OnTreeItemClickListener {
    public static final int DEFAULT_CODE = 0;

    /**
     * A Handler built without a looper binds to the looper of the thread that creates the
     * activity.
     */
    public final ResultHandler handler = new ResultHandler();


    /**
     * Bits of the completion messages received so far: 16 scan, 256 delay, 4096 clean. Reset to 0
     * once a full pair has been handled.
     */
    public int finishedMask = 0;

    public CommonDialog exitDialog;

    public FileScanAdapter adapter;
    public TreeListController treeHelper;

    /**
     * Tags the launch as coming from the shortcut. CLEAR_TASK is added only when no activity is
     * counted as started, so the screen then opens in a fresh task; otherwise it joins the
     * existing one.
     */
    public static Intent createShortcutIntent(Context context) {
        Intent intent = new Intent(context, FC10WhatsappActivity.class);
        intent.putExtra("intent_key_from", "from_whatsapp_shortcut");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityMonitor.startedActivityCount <= 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc10_whatsapp;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc10_whatsapp;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public final int getPageType() {
        return 10;
    }

    @Override
    public final void proceed() {
        super.proceed();

        ((WhatsAppCleanWorker) worker).loadData();
        if (!AttributionUtils.isPackageInstalled("com.whatsapp")) {
            finish();
        }

        adapter = new FileScanAdapter(this);
        adapter.listener = this;

        treeHelper = new TreeListController(getApplicationContext());
        TreeListView treeListView = ((WhatsappBinding) binding).scanResultBinding.treeList;
        // Takes the binding's list view unless that view is null while one is already set.
        if (treeHelper.treeListView == null || treeListView != null) {
            treeHelper.treeListView = treeListView;
        }
        // Two levels are enough: categories at the top, file entries under them.
        treeHelper.treeListView.setMaxDepth(2);
        treeHelper.treeListView.setAdapter(adapter);
        treeHelper.treeListView.setOnTreeItemClickListener(this);

        // All three observers share one class and differ only in the index passed to it.
        createModel().junkSize.observe(this, new LiveDataObserver(this, 0));
        createModel().categories.observe(this, new LiveDataObserver(this, 1));
        createModel().selectedSize.observe(this, new LiveDataObserver(this, 2));

        ((WhatsappBinding) binding).scanResultBinding.cleanButton.setOnClickListener(new ActivityClickAction(this, 0));

        ((WhatsappBinding) binding).scanAnimation.showScanning();
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return ((WhatsappBinding) binding).bannerContainer;
    }

    @Override
    public final BannerAdView createWorker() {
        return new WhatsAppCleanWorker(this);
    }

    @Override
    public final void markAnimating() {
        // Posts the delay signal, so the clean result is shown no sooner than 3 seconds later.
        state = 3;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(256, 3000L);
        }
    }

    @Override
    public final void markScanning() {
        super.markScanning();
        // Scanning also posts the 3-second delay; results appear only after both this and the
        // scan-finished message 16 arrive.
        handler.sendEmptyMessageDelayed(256, 3000L);
    }

    @Override
    public final ProfessionalClearViewModel createModel() {
        // ViewModelProvider returns the same instance for this activity on every call, so repeated
        // createModel calls share one state.
        ProfessionalClearViewModel viewModel = new ViewModelProvider(this).get(ProfessionalClearViewModel.class);
        return viewModel;
    }

    @SuppressLint( "SetTextI18n" )
    public final void updateCleanButton() {
        // At 0 the button shows the plain label and is disabled; otherwise it shows the label
        // followed by the formatted size in brackets and is enabled.
        long size = createModel().getSelectedSize();
        if (size == 0) {
            ((WhatsappBinding) binding).scanResultBinding.cleanButton.setText(R.string.txt_btn_file_clean);
        } else {
            String sizeText = FormatUtils.formatTrashSize(size);
            ((WhatsappBinding) binding).scanResultBinding.cleanButton.setText(getString(R.string.txt_btn_file_clean) + "(" + sizeText + ")");
        }
        ((WhatsappBinding) binding).scanResultBinding.cleanButton.setEnabled(size != 0);
    }

    @Override
    public final void onTreeItemClick( int code, TreeListController.TreeItem item) {
        boolean allSelected = true;
        if (code == 0) {
            ProfessionalCategory category = (ProfessionalCategory) item.data;
            ProfessionalClearViewModel model = createModel();
            category.isSelected = !category.isSelected;
            // Example: files of 5 and 3 bytes, only the 5 selected, total 5; selecting the
            // category adds only the 3, giving 8.
            long selectedSize = model.getSelectedSize();
            // Children follow the category's new state; only changed ones alter the total
            for (ProfessionalInfo info : category.professionalInfoList) {
                boolean wasSelected = info.isSelected;
                if (!wasSelected && category.isSelected) {
                    selectedSize += info.size;
                } else if (wasSelected && !category.isSelected) {
                    selectedSize -= info.size;
                }
                info.isSelected = category.isSelected;
            }
            model.selectedSize.setValue(selectedSize);
        } else if (code == 1) {
            ProfessionalCategory category = (ProfessionalCategory) item.parent.data;
            ProfessionalInfo info = (ProfessionalInfo) item.data;
            ProfessionalClearViewModel model = createModel();
            // Toggles the file. The category then counts as selected only if every child is
            // selected, and an empty child list leaves it selected.
            info.isSelected ^= true;
            long selectedSize = model.getSelectedSize();
            for (ProfessionalInfo child : category.professionalInfoList) {
                allSelected &= child.isSelected;
            }
            category.isSelected = allSelected;
            // Example: total 10, a 4-byte file just deselected, new total 6.
            long newSize = info.isSelected ? selectedSize + info.size : selectedSize - info.size;
            model.selectedSize.setValue(newSize);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Closes the back-confirmation dialog if it is still showing while the screen closes.
        if (exitDialog != null && exitDialog.isVisible()) {
            exitDialog.dismiss();
            exitDialog = null;
        }

    }

    @Override
    public final boolean shouldShowAd() {
        // 是否处于处于动画状态
        boolean isAnimating = ((WhatsappBinding) binding).scanLayout.getVisibility() == View.VISIBLE || ((WhatsappBinding) binding).clearBinding.getRoot().getVisibility() == View.VISIBLE;
        // 是否即将展示其他广告
        boolean isShowOtherFullAd = isAdLoadingShowing() || isAdReady();

        boolean returnBack = isShowOtherFullAd || isAnimating || returnFromSettings;
        boolean isAdShow = !returnBack;
        Logger.debugJoined("ADManager", "是否处于处于动画状态：" + isAnimating + "是否即将展示其他广告：" + isShowOtherFullAd + "是否是申请权限的应用返回：" + returnFromSettings);
        if (!isAdShow) {
            Logger.debugJoined("ADManager", "不尝试开屏广告展示");
        }

        // 重置状态
        if (returnFromSettings) {
            returnFromSettings = false;
        }

        return isAdShow;
    }

    @SuppressLint("HandlerLeak")
    public class ResultHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 4096:
                    Logger.info("WhatsAppClean", "clear finish");
                    finishedMask |= msg.what;
                    break;
                case 256:
                    finishedMask |= msg.what;
                    Logger.info("WhatsAppClean", "delay finish");
                    break;
                case 16:
                    finishedMask |= msg.what;
                    Logger.info("WhatsAppClean", "scan finish");
                    break;
            }

            // Bits are still recorded while finishing, but no view work is done then.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // The mask must equal 16|256 exactly, that is 272, so both scan and delay have
            // arrived.
            if (finishedMask == (16 | 256)) {
                finishedMask = 0;
                // 扫描&延时
                if (exitDialog != null && exitDialog.isDialogShowing()) {
                    exitDialog.dismiss();
                }

                // An empty or null category list ends the screen with a cleaned size of 0 rather
                // than showing an empty tree.
                if (createModel().getCategories() != null && createModel().getCategories().size() != 0) {
                    ((WhatsAppCleanWorker) worker).resetSelection();

                    ((WhatsappBinding) binding).scanAnimation.clearAnimation();
                    ((WhatsappBinding) binding).scanLayout.setVisibility(View.GONE);
                    updateCleanButton();
                    ((WhatsappBinding) binding).scanResultBinding.getRoot().setVisibility(View.VISIBLE);

                    List<ProfessionalCategory> allCategories = createModel().categories.getValue();
                    TreeListController.TreeItem root = treeHelper.treeListView.rootNode;
                    // The tree is rebuilt from scratch each time. Categories of size 0 get no
                    // node, and each file becomes a child of its category.
                    root.children.clear();
                    for (int i = 0; allCategories != null && i < allCategories.size(); i++) {
                        ProfessionalCategory category = allCategories.get(i);
                        if (category.size > 0) {
                            TreeListController.TreeItem categoryNode = TreeListView.createNode(category, root, true, false);
                            ArrayList<ProfessionalInfo> infoList = category.professionalInfoList;
                            if (infoList != null) {
                                for (ProfessionalInfo professionalInfo : infoList) {
                                    TreeListView.createNode(professionalInfo, categoryNode, false, false);
                                }
                            }
                        }
                    }
                    // The controller is refreshed before the adapter, so the adapter redraws from
                    // the rebuilt tree.
                    treeHelper.refresh();
                    adapter.refresh();
                } else {
                    finishWithResult(0L);
                }
            } else if (finishedMask == (4096 | 256)) {
                // 动画&延时
                finishedMask = 0;
                ((WhatsappBinding) binding).scanAnimation.clearAnimation();
                ((WhatsappBinding) binding).scanLayout.setVisibility(View.GONE);

                // Finishes with the size that was selected for cleaning.
                finishWithResult(createModel().getSelectedSize());
            }
        }
    }

    @Override
    public final void showFileDialog( TreeListController.TreeItem item) {
        // The low three flag bits give the level plus one. Only level-1 items open a dialog, and
        // their data is cast to ProfessionalInfo.
        int level = (item.flags & 7) - 1;
        if (level == 1) {
            WhatsAppCleanWorker whatsAppCleanWorker = (WhatsAppCleanWorker) worker;
            ProfessionalInfo info = (ProfessionalInfo) item.data;
            // While the worker still holds a dialog, further clicks open no second one.
            if (whatsAppCleanWorker.scanDialog == null) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                String path = info.path;
                // The file name is the text after the last separator; with no separator,
                // lastIndexOf gives -1 and the whole path is used.
                String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
                DialogParams params = builder.data;
                params.title = fileName;
                params.detail = info.path;
                params.summary = FormatUtils.formatTrashSize(info.size);
                (whatsAppCleanWorker.scanDialog = builder.build()).setCancelable(false);
                BaseFunctionActivity host = whatsAppCleanWorker.activity;
                FC10WhatsappActivity activity = (FC10WhatsappActivity) host;
                builder.setNegativeButton(activity.getString(R.string.txt_btn_file_open), new FileClickDispatcher(2, whatsAppCleanWorker, info));
                builder.setPositiveButton(activity.getString(R.string.txt_dialog_btn_cancel), new WorkerClickListener(whatsAppCleanWorker, 0));
                params.onDismissListener = new DialogDismissListener(whatsAppCleanWorker, 0);
                whatsAppCleanWorker.scanDialog.show(activity.getSupportFragmentManager(), "FC10WhatsappWorker");
                AnalyticsReporter.reportFileOpenShow(host);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        reportBack();

        // No confirmation is offered once the screen is already finishing.
        if (isFinishing()) {
            return;
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
        String title = getString(R.string.txt_title_fc10_whatsapp);
        DialogParams params = builder.data;
        params.title = title;
        params.message = getString(R.string.txt_duplicate_file_exit_scan);
        // Kept in a field so that finish and ResultHandler can dismiss it later.
        exitDialog = builder.build();

        builder.setNegativeButton(getString(R.string.txt_btn_fc1_exit_confirm), new ActivityClickAction(this, 1));
        builder.setPositiveButton(getString(R.string.txt_btn_fc1_exit_cancel), new ActivityClickAction(this, 2));

        AnalyticsReporter.reportBackShow(this);
        exitDialog.show(getSupportFragmentManager(), "FC7DuplicationFileActivity");
    }

    /**
     * Passes the caller's function code and the normalized source name as extras.
     */
    public static void startFromActivity(Activity activity, int code, String from) {
        Intent intent = new Intent(activity, FC10WhatsappActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_result_page_func_code", code);
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(from));
        activity.startActivity(intent);
    }

}
