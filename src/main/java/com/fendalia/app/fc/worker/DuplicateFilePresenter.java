/*
 * Drives the duplicate-file screen: it asks the SDK's repeat-file cleaner to scan, feeds progress
 * into the scan view, builds result groups and a tree, preselects files and clears the selected
 * ones. loadData starts the scan. ScanResultCallback.onFinished fills groups, fileItems and
 * totalSize, then schedules TaskRunnable type 2 after 500 ms to act on the presenter.
 * cleanSelectedFiles sums the ticked files into selectedSize and hands them to
 * RepeatFileClearCallback, which reports that size when the cleaning animation ends. The lists and
 * totals are shared state that these callbacks change in that order.
 */
package com.fendalia.app.fc.worker;

import android.text.TextUtils;
import android.view.View;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileScanParam;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BaseScanBinding;
import com.mellenex.support.DuplicationFileClickListener;
import com.mellenex.support.RepeatFileItem;
import com.mellenex.support.RepeatGroupComparator;
import com.mellenex.support.RepeatGroupModel;
import com.mellenex.support.SizeFormatter;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;
import com.fendalia.lib.utils.ToastUtils;
import com.fendalia.lib.widget.TreeListController.TreeItem;
import com.fendalia.lib.widget.TreeListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class DuplicateFilePresenter extends BannerAdView<FC7DuplicationFileActivity> {
    /**
     * Sum of each found group's totalSize, added in onFinished. refreshSizeText shows this value,
     * not the current selection.
     */
    public long totalSize;
    /**
     * Bytes handed to the cleaner. It is reset and summed in cleanSelectedFiles, then reported by
     * RepeatFileClearCallback when the animation ends.
     */
    public long selectedSize;
    /**
     * Holds the MD5 of each group reported by onFoundItem; because it is a set, a repeated hash is
     * stored once.
     */
    public final HashSet md5Set = new HashSet();
    /**
     * Items each group marks as selected when it is built; they are shown under their own top node
     * in the result tree.
     */
    public final ArrayList<RepeatFileItem> fileItems = new ArrayList<>();
    /**
     * One model per SDK group, sorted by showScanResults before the tree is built.
     */
    public final ArrayList<RepeatGroupModel> groups = new ArrayList<>();
    public IRepeatFileClear repeatFileClear;
    public CommonDialog scanDialog, loadingDialog, confirmDialog;

    public DuplicateFilePresenter(FC7DuplicationFileActivity fc7DuplicationFileActivity) {
        super(fc7DuplicationFileActivity);

        // The cleaner is fetched here, and loadData fetches it again if it is still null.
        this.repeatFileClear = ClearSDKUtils.getRepeatFileClearImpl(activity);
        ((BaseScanBinding) activity.binding).resultLayout.smartSelectButton.setOnClickListener(new DuplicationFileClickListener(this, 0));
        ((BaseScanBinding) activity.binding).resultLayout.cleanButton.setOnClickListener(new DuplicationFileClickListener(this, 1));
    }

    /**
     * Clean path after confirmation: dismisses confirmDialog (which must be non-null), shows the
     * cleaning layout and runs the base startClean before collecting files. Example: ticked files
     * of 3 and 5 bytes in two groups give selectedSize 8 and a list of two RepeatFileInfo.
     */
    public static void cleanSelectedFiles(DuplicateFilePresenter presenter) {
        FC7DuplicationFileActivity activity = presenter.activity;
        AnalyticsReporter.reportCleanClick(activity);
        presenter.confirmDialog.dismiss();
        ((BaseScanBinding) activity.binding).cleaningLayout.container.setVisibility(View.VISIBLE);
        presenter.callSuperStartClean();
        // When the presenter is no longer active, nothing is cleared, though the cleaning layout
        // is already visible.
        if (presenter.isActive()) {
            // Reset so that a second clean does not add onto the previous total.
            presenter.selectedSize = 0L;
            ArrayList<RepeatFileInfo> list = new ArrayList<>();
            for (RepeatGroupModel group : presenter.groups) {
                for (RepeatFileItem item : (ArrayList<RepeatFileItem>) group.items) {
                    RepeatFileInfo fileInfo = item.fileInfo;
                    if (fileInfo.isSelected) {
                        list.add(fileInfo);
                        presenter.selectedSize += item.fileInfo.size;
                    }
                }
            }
            // Selection lives on RepeatFileInfo.isSelected, so only files ticked in the tree reach
            // the cleaner.
            presenter.repeatFileClear.clear(list, new RepeatFileClearCallback(presenter));
            ((BaseScanBinding) activity.binding).cleaningLayout.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Only dialogs that exist and are visible are dismissed; dialogs never created stay null.
        if (scanDialog != null && scanDialog.isVisible()) {
            scanDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public final void loadData() {
        super.loadData();
        // The constructor may have received null from the SDK, so the cleaner is fetched again
        // before use.
        if (repeatFileClear == null) {
            repeatFileClear = ClearSDKUtils.getRepeatFileClearImpl(activity);
        }
        // A scan or clean that is already running is left alone, so a repeated call starts no
        // second scan.
        if (repeatFileClear.isScanning() || repeatFileClear.isClearing()) {
            return;
        }

        // Cache use is turned on. The expiry and occurrence defaults apply only when the new param
        // reports 0, so any value it already carries is kept.
        final RepeatFileScanParam param = new RepeatFileScanParam();
        param.setScanUseCache(true);
        if (param.getCacheExpireTime() == 0L) {
            param.setCacheExpireTime(3600000L);
        }
        if (param.getCacheOccurTime() == 0L) {
            param.setCacheOccurTime(10000L);
        }
        // Results arrive on ScanResultCallback, which reads the groups back from repeatFileClear
        // rather than from its own arguments.
        repeatFileClear.scan(param, new ScanResultCallback());
    }

    /**
     * Scan events of the SDK. TaskRunnable type 2 reaches the presenter through getPresenter.
     */
    public final class ScanResultCallback implements ICallbackRepeatFileScan {
            /**
             * Gives code that holds only the callback access to the outer presenter.
             */
            public DuplicateFilePresenter getPresenter() {
                return DuplicateFilePresenter.this;
            }

            @Override
            public final void onStart() {
            }

            /**
             * The path string and value p go to the view unchanged; onFinished later sets the bar
             * to 100.
             */
            @Override
            public final void onProgress(int p, String s) {
                ((BaseScanBinding) activity.binding).scanPathText.setText(s);
                ((BaseScanBinding) activity.binding).progressBar.setProgress(p);
            }

            /**
             * The count shown is the size of the SDK's current group map, not of md5Set.
             */
            @Override
            public final void onFoundItem(RepeatFileGroup repeatFileGroup) {
                md5Set.add(repeatFileGroup.md5);

                ((BaseScanBinding) activity.binding).foundCountText.setText(repeatFileClear.getRepeatFileGroups().size() + " " + activity.getString(R.string.txt_duplicate_scan_find_count));
            }

            @Override
            public final void onFinished(int i) {
                // groups, fileItems and totalSize are only added to here, never cleared.
                for (final RepeatFileGroup repeatFileGroup : repeatFileClear.getRepeatFileGroups().values()) {
                    RepeatGroupModel group = new RepeatGroupModel(repeatFileGroup);
                    groups.add(group);
                    if (!group.selectedItems.isEmpty()) {
                        fileItems.addAll(group.selectedItems);
                    }
                    // Example: SDK groups with totalSize 40 and 60 leave totalSize at 100.
                    totalSize += repeatFileGroup.totalSize;
                }
                ((BaseScanBinding) activity.binding).progressBar.setProgress(100);
                ((BaseScanBinding) activity.binding).progressBar.postDelayed(new TaskRunnable(this, 2), 500L);
            }
    }

    /**
     * Recomputes the ticked size on each call by walking every item of every group. Example:
     * ticked files of 10 and 30 bytes give 40.
     */
    public final long getSelectedSize() {
        long s = 0;
        for (final RepeatGroupModel a : groups) {
            for (final RepeatFileItem b : (ArrayList<RepeatFileItem>) a.items) {
                if (b.fileInfo.isSelected) {
                    s += b.fileInfo.size;
                }
            }
        }
        return s;
    }

    /**
     * Refreshes the tree, the adapter and the headline size. The headline uses totalSize, so
     * ticking files changes only what updateCleanButton reflects.
     */
    public final void refreshSizeText() {
        if (!isActive()) {
            return;
        }
        FC7DuplicationFileActivity self = activity;
        self.treeListHelper.refresh();
        ((BaseScanBinding) self.binding).resultLayout.bottomLayout.setEnabled(true);
        ((BaseScanBinding) self.binding).resultLayout.bottomLayout.setVisibility(View.VISIBLE);
        self.adapter.refresh();
        // Index 0 holds the number text and index 1 the unit text.
        String[] size = SizeFormatter.formatSizeParts(totalSize);

        ((BaseScanBinding) self.binding).resultLayout.sizeText.setText(size[0]);
        ((BaseScanBinding) self.binding).resultLayout.unitText.setText(size[1]);
        self.updateCleanButton();
    }

    /**
     * Switches from the scan view to the result view. The result page is marked as shown before
     * the active check. An empty group list ends at once with onCleanFinished(0, false). Otherwise
     * an ad may show, the tree is rebuilt and the sizes are refreshed. Every path ends by
     * selecting the smart-select button and calling selectAll(true).
     */
    public final void showScanResults(String activityResultPage, boolean isSmartSelect) {
        FC7DuplicationFileActivity self = activity;
        if (self != null) {
            self.markResultShown(activityResultPage, false);
        }
        if (!isActive()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isDialogShowing()) {
            loadingDialog.dismiss();
        }
        // Sorted before the tree is built, so groups appear in comparator order.
        Collections.sort(groups, new RepeatGroupComparator(1));
        if (isActive()) {
            if (groups.isEmpty()) {
                onCleanFinished(0L, false);
            } else {
                // An ad is tried only with a non-empty key and a resumed activity. When ad loading
                // applies to that key, the interstitial waits for AdAfterDismissListener.
                if (!TextUtils.isEmpty(self.getResultAdKey()) && self.isResumed) {
                    if (BaseActivity.isShowAdLoading(self.getResultAdKey())) {
                        self.showAdLoading(new AdAfterDismissListener(this));
                    } else {
                        AdManager.getInstance().showInsertStrict(self, self.getResultAdKey());
                    }
                }

                TreeItem root = self.treeListHelper.treeListView.rootNode;
                // Old children are cleared first, so a repeated call does not stack duplicate
                // nodes.
                root.children.clear();
                // The preselected items get their own top node, which holds the list itself,
                // placed ahead of the groups.
                if (fileItems.size() > 0) {
                    TreeItem topRt = TreeListView.createNode(fileItems, root, true, false);

                    for (RepeatFileItem fileItem : fileItems) {
                        TreeItem fileNode = TreeListView.createNode(fileItem, topRt, false, false);
                        fileNode.flags |= 16;
                    }
                }

                for (RepeatGroupModel groupModel : groups) {
                    TreeItem topKt = TreeListView.createNode(groupModel, root, true, true);

                    for (RepeatFileItem fileItem : (ArrayList<RepeatFileItem>) groupModel.items) {
                        TreeItem fileNode = TreeListView.createNode(fileItem, topKt, false, false);
                        fileNode.flags |= 16;
                    }
                }

                ((BaseScanBinding) self.binding).resultLayout.listContainer.setVisibility(View.VISIBLE);
                ((BaseScanBinding) self.binding).scanLayout.setVisibility(View.GONE);
                refreshSizeText();
            }
        }
        ((BaseScanBinding) self.binding).resultLayout.smartSelectButton.setSelected(true);
        // Also runs for an empty list or an inactive presenter, so the smart-select toast shows in
        // those cases too.
        selectAll(true);
    }

    /**
     * With true, each file's selection becomes the opposite of its item's checked flag; with
     * false, every file is cleared. Example: items that are checked and unchecked become
     * unselected and selected. Only true shows the toast; both refresh the sizes.
     */
    public final void selectAll(boolean shouldSelect) {
        for (final RepeatGroupModel a : groups) {
            for (final RepeatFileItem b : (ArrayList<RepeatFileItem>) a.items) {
                if (shouldSelect) {
                    b.fileInfo.isSelected = !b.checked;
                } else {
                    b.fileInfo.isSelected = false;
                }
            }
        }
        if (shouldSelect) {
            ToastUtils.showShort(activity.getString(R.string.txt_smart_select_toast));
        }
        refreshSizeText();
    }

    /**
     * True when at least one file is ticked.
     */
    public final boolean hasSelection() {
        return getSelectedSize() > 0;
    }

    /**
     * Lets the static cleanSelectedFiles reach the base startClean, since a static method cannot
     * use super.
     */
    private void callSuperStartClean() {
        super.startClean();
    }
}
