/*
 * Drives the big-file cleaning screen. It attaches to a shared, reference-counted clear helper and
 * starts scans through it. It turns the scanned category into a two-level node list for the
 * activity's adapter, keeps the clean button's label and enabled state in step with the ticked
 * size, and starts the clear run. Scan and clear results come back through callback objects that
 * the constructor installs on the helper and that hold this presenter. release() detaches those
 * callbacks only if the helper still holds this presenter's scan callback, then drops its helper
 * reference and closes any visible dialogs.
 */
package com.fendalia.app.fc.worker;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ActivityFc8BigFileBinding;
import com.mellenex.support.SizeFormatter;
import com.mellenex.support.TrashNode;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.helper.BigFileClearHelper;
import com.fendalia.app.fc.ui.FC8BigFileActivity;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;

/**
 * 大文件清理 Presenter
 */
public class BigFilePresenter extends BannerAdView<FC8BigFileActivity> {

    /**
     * 大文件清理助手
     */
    public BigFileClearHelper helper;

    /**
     * 扫描到的大文件分类
     */
    public TrashCategory category;

    public CommonDialog scanDialog;
    public CommonDialog clearDialog;
    public CommonDialog resultDialog;

    /**
     * Kept so release() can tell whether the shared helper's callbacks still belong to this
     * presenter or were replaced by a presenter constructed later.
     */
    private BigFileScanCallback ownScanCallback;

    public BigFilePresenter(FC8BigFileActivity activity) {
        super(activity);

        Application application = AppContextHolder.appContext;
        BigFileClearHelper clearHelper;
        // 共享单例，引用计数加一
        synchronized (BigFileClearHelper.class) {
            // Holding the class lock makes create-once and the count increment one step, so
            // presenters built on different threads cannot each create their own instance.
            if (BigFileClearHelper.instance == null) {
                BigFileClearHelper.instance = new BigFileClearHelper(application);
            }
            BigFileClearHelper.refCount++;
            clearHelper = BigFileClearHelper.instance;
        }
        this.helper = clearHelper;
        ownScanCallback = new BigFileScanCallback(this);
        // Installing these overwrites any callbacks an earlier presenter left on the shared
        // helper, so the presenter constructed last receives the scan and clear events.
        clearHelper.scanCallback = ownScanCallback;
        clearHelper.clearEventCallback = new ClearListener(this);
    }

    @Override
    public final void release() {
        if (helper != null) {
            // Only the presenter whose callback is still installed cancels the running clear and
            // scan. Its callbacks are removed before cancelling, so this presenter stops receiving
            // events.
            if (helper.scanCallback == ownScanCallback) {
                helper.clearEventCallback = null;
                helper.scanCallback = null;
                helper.cancelClear();
                helper.cancelScan();
            }
            // Called whether or not this presenter owns the callbacks, so each release() of a
            // presenter is matched by one helper.release().
            helper.release();
            // With the field null, a second release() skips this block, and startScan() and
            // startClear() skip their helper calls.
            helper = null;
        }
        if (scanDialog != null && scanDialog.isVisible()) {
            scanDialog.dismiss();
        }
        if (clearDialog != null && clearDialog.isVisible()) {
            clearDialog.dismiss();
        }
        if (resultDialog != null && resultDialog.isVisible()) {
            resultDialog.dismiss();
        }
    }

    @Override
    public final void startScan() {
        super.startScan();
        // After release() the helper is null, so a later scan request only does the base-class
        // work.
        if (helper != null) {
            helper.scan();
        }
    }

    /**
     * 获取已选中的总大小
     */
    public final long getSelectedSize() {
        long totalSize = 0;
        // Gives 0 while no scan result is held, or when the category has no item list.
        if (category != null && category.trashInfoList != null) {
            totalSize = sumSelectedSize(category.trashInfoList);
        }
        return totalSize;
    }

    /**
     * 扫描完成
     */
    public final void onScanFinished(String resultValue, boolean fromUser) {
        if (activity != null) {
            activity.markResultShown(resultValue, fromUser);
        }
        if (fromUser) {
            // 用户手动取消
            Logger.debugJoined("FC8BigFile", "用户手动取消");
        } else {
            Logger.debugJoined("FC8BigFile", "用户没取消，扫描完成，展示扫描结果列表");
            // All result UI below runs only while isActive() reports true; a user cancel only
            // marks the result and logs.
            if (isActive()) {
                if (scanDialog != null && scanDialog.isDialogShowing()) {
                    scanDialog.dismiss();
                }
                // A missing or empty category skips the result list and goes straight to
                // onCleanFinished with 0 bytes and fromUser false.
                if (category == null || category.size == 0) {
                    onCleanFinished(0, false);
                } else {
                    // 弹插屏广告
                    if (!TextUtils.isEmpty(activity.getResultAdKey()) && activity.isResumed) {
                        // When ad loading is required, the interstitial waits until the loading
                        // screen is dismissed; otherwise it is shown at once. Both paths need a
                        // non-empty result ad key and a resumed activity.
                        if (BaseActivity.isShowAdLoading(activity.getResultAdKey())) {
                            activity.showAdLoading(new AdAfterDismissListener(this));
                        } else {
                            AdManager.getInstance().showInsertStrict(activity, activity.getResultAdKey());
                        }
                    }
                    // 更新 UI
                    ((ActivityFc8BigFileBinding) activity.binding).listLayout.setVisibility(View.GONE);
                    ((ActivityFc8BigFileBinding) activity.binding).footerBinding.resultLayout.setVisibility(View.VISIBLE);

                    TrashCategory root = category;
                    ArrayList<TrashNode> list = new ArrayList<>();
                    long totalSize = 0L;
                    // Builds one level-1 node per trash item, with the node as its own parent, and
                    // one level-2 child per entry in the item's "subList" bundle list. totalSize
                    // sums only the level-1 sizes, e.g. items of 300 MB and 200 MB give 500 MB
                    // whatever their children hold.
                    for (TrashInfo item : root.trashInfoList) {
                        TrashNode itemNode = new TrashNode();
                        ArrayList<TrashNode> children = new ArrayList<>();
                        itemNode.info = item;
                        itemNode.level = 1;
                        itemNode.parent = itemNode;
                        ArrayList<TrashInfo> subList = item.bundle.getParcelableArrayList("subList");
                        if (subList != null) {
                            for (TrashInfo subItem : subList) {
                                TrashNode subNode = new TrashNode();
                                subNode.parent = itemNode;
                                subNode.info = subItem;
                                subNode.level = 2;
                                children.add(subNode);
                            }
                            itemNode.children = children;
                        }
                        list.add(itemNode);
                        totalSize += item.size;
                    }
                    // 底部数字更新
                    String[] sizeArray = SizeFormatter.formatSizeParts(totalSize);
                    ((ActivityFc8BigFileBinding) activity.binding).footerBinding.sizeText.setText(sizeArray[0]);
                    ((ActivityFc8BigFileBinding) activity.binding).footerBinding.unitText.setText(sizeArray[1]);
                    activity.adapter.setData(list);
                    // 刷新清理按钮
                    refreshCleanButton();
                    refreshCleanButton();
                }
            }
        }
    }

    /**
     * True when at least one file is ticked.
     */
    public final boolean hasSelectedItems() {
        return getSelectedSize() > 0;
    }

    /**
     * 刷新清理按钮
     */
    public final void refreshCleanButton() {
        if (!isActive()) {
            return;
        }
        long totalSize = getSelectedSize();
        // With nothing selected the button shows the bare label and is disabled; otherwise the
        // label is followed by the formatted selected size in parentheses.
        if (totalSize == 0) {
            ((ActivityFc8BigFileBinding) activity.binding).footerBinding.cleanButton.setText(R.string.txt_btn_file_clean);
        } else {
            String sizeStr = SizeFormatter.formatSize(totalSize);
            ((ActivityFc8BigFileBinding) activity.binding).footerBinding.cleanButton
                    .setText(activity.getString(R.string.txt_btn_file_clean)
                            + "(" + sizeStr + ")");
        }
        ((ActivityFc8BigFileBinding) activity.binding).footerBinding.cleanButton.setEnabled(totalSize != 0);
    }

    /**
     * 统计选中的空间大小
     */
    public static long sumSelectedSize(ArrayList<TrashInfo> list) {
        long totalSize = 0;
        // A null or empty list gives 0, which also ends the recursion for items whose bundle has
        // no "subList".
        if (list == null || list.isEmpty()) {
            return totalSize;
        }
        for (TrashInfo item : list) {
            // A ticked item adds its own size and its children are not visited. An unticked item
            // adds only what is selected among its "subList" children, found by recursion.
            // Example: an unticked folder with ticked children of 10 and 20 adds 30, and a ticked
            // folder of 100 adds 100.
            if (item.isSelected) {
                totalSize += item.size;
            } else {
                ArrayList<TrashInfo> subList = item.bundle.getParcelableArrayList("subList");
                long subSize = sumSelectedSize(subList);
                totalSize += subSize;
            }
        }
        return totalSize;
    }

    /**
     * Runs when the user confirms cleaning. It records the click, closes the confirm dialog (which
     * must already exist), shows the header animation for one repeat and resets base state before
     * asking the helper to delete. The outcome arrives through ClearListener.onClearFinish.
     */
    public static void startClear(BigFilePresenter presenter) {
        AnalyticsReporter.reportCleanClick(presenter.activity);
        presenter.clearDialog.dismiss();
        // 显示清理动画
        ((ActivityFc8BigFileBinding) presenter.activity.binding).headerBinding.container.setVisibility(View.VISIBLE);
        ((ActivityFc8BigFileBinding) presenter.activity.binding).headerBinding.animationView.setRepeatCount(1);
        // 开始清理
        presenter.resetState();
        // The helper clear starts only while the host is active and the helper has not been
        // released.
        if (presenter.isActive()) {
            if (presenter.helper != null) {
                presenter.helper.clear();
            }
            ((ActivityFc8BigFileBinding) presenter.activity.binding).headerBinding.container.setVisibility(View.VISIBLE);
        }
    }
}
