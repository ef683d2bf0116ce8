/*
 * Drives the video cleaning screen. startScan hands a ScanCallback to the SDK's video-clear
 * implementation, and that callback fills categories and totalSize. showScanResults turns those
 * categories into a two-level LoadState tree for the adapter and updates the footer, and
 * refreshCleanButton keeps the button in step with the ticked videos. startClear collects the
 * ticked videos, records their combined size in selectedSize and passes them to the SDK with a
 * VideoClearCallback. That callback prunes the list and finishes the activity with that size. All
 * of these read or write the shared categories list.
 */
package com.fendalia.app.fc.worker;

import android.text.TextUtils;
import android.view.View;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.LoadState;
import com.mellenex.support.ScanBinding;
import com.mellenex.support.SizeFormatter;
import com.mellenex.support.VideoCategoryModel;
import com.mellenex.support.VideoItem;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.FC9VideoCleanActivity;

import java.util.ArrayList;

/**
 * 视频清理 Presenter
 */
public class VideoCleanPresenter extends BannerAdView<FC9VideoCleanActivity> {

    /**
     * 分类集合
     */
    public final ArrayList<VideoCategoryModel> categories = new ArrayList<>();
    /**
     * 当前视频总大小
     */
    public long totalSize;
    /**
     * 当前已选大小
     */
    public long selectedSize;
    /**
     * 视频清理接口
     */
    public IVideoClear videoClear;

    public CommonDialog scanDialog;
    public CommonDialog clearDialog;
    public CommonDialog resultDialog;
    public CommonDialog exitDialog;

    public VideoCleanPresenter(FC9VideoCleanActivity activity) {
        super(activity);

        // Fetched once per presenter; startScan uses it without a null check, so it must be
        // non-null before a scan starts.
        videoClear = ClearSDKUtils.getVideoClearImpl(activity);
    }

    @Override
    public final void release() {
        // Only dialogs are closed here; this method does not cancel a scan or clear.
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
        // A new callback is made for each scan; it holds this presenter and writes its results
        // into categories and totalSize.
        videoClear.scan(new ScanCallback(this));
    }

    /**
     * 获取已选中的总大小
     */
    public final long getSelectedSize() {
        // Counts individual ticked videos only, ignoring category flags. For example, ticked
        // videos of 40 MB and 60 MB in different categories give 100 MB.
        long totalSize = 0;
        for (VideoCategoryModel categoryItem : categories) {
            for (VideoItem item : categoryItem.videos) {
                if (item.video.isSelected) {
                    totalSize += item.video.size;
                }
            }
        }
        return totalSize;
    }

    public final void showScanResults() {
        // Nothing happens while the host is inactive. An empty scan finishes the activity with 0
        // instead of showing an empty result.
        if (!isActive()) {
            return;
        }
        if (resultDialog != null && resultDialog.isDialogShowing()) {
            resultDialog.dismiss();
        }
        ArrayList<VideoCategoryModel> root = categories;
        if (root == null || root.isEmpty()) {
            // 没有扫描到视频
            activity.finishWithResult(0);
        } else {
            // 弹插屏广告
            if (!TextUtils.isEmpty(activity.getResultAdKey()) && activity.isResumed) {
                // When ad loading is required, the interstitial waits until the loading screen
                // closes; otherwise it is shown at once. Both paths need a non-empty result ad key
                // and a resumed activity.
                if (BaseActivity.isShowAdLoading(activity.getResultAdKey())) {
                    activity.showAdLoading(new AdDismissListener() {
                        @Override
                        public void onDismiss() {
                            AdManager.getInstance().showInsertStrict(activity, activity.getResultAdKey());
                        }
                    });
                } else {
                    AdManager.getInstance().showInsertStrict(activity, activity.getResultAdKey());
                }
            }
            // 更新 UI
            ((ScanBinding) activity.binding).rootLayout.setVisibility(View.GONE);
            ((ScanBinding) activity.binding).footer.resultLayout.setVisibility(View.VISIBLE);

            ArrayList<LoadState> list = new ArrayList<>();
            // Each category becomes a node with retryCount 0 whose request is the category. Each
            // of its videos becomes a child with retryCount 1, the same request and the video as
            // result, and is added to the parent's listeners.
            for (int i = 0; i < root.size(); i++) {
                VideoCategoryModel categoryBean = root.get(i);
                LoadState itemNode = new LoadState();
                itemNode.retryCount = 0;
                itemNode.request = categoryBean;

                for (int j = 0; j < itemNode.request.videos.size(); j++) {
                    LoadState subNode = new LoadState();
                    subNode.request = categoryBean;
                    subNode.retryCount = 1;
                    subNode.result = itemNode.request.videos.get(j);
                    itemNode.listeners.add(subNode);
                }
                list.add(itemNode);
            }
            // 底部数字更新
            String[] sizeArray = SizeFormatter.formatSizeParts(totalSize);
            ((ScanBinding) activity.binding).footer.sizeText.setText(sizeArray[0]);
            ((ScanBinding) activity.binding).footer.unitText.setText(sizeArray[1]);
            ((ScanBinding) activity.binding).footer.resultLayout.setVisibility(View.VISIBLE);
            activity.videoAdapter.setItems(list);
            // 刷新清理按钮
            refreshCleanButton();
        }
    }

    /**
     * True when at least one video is ticked.
     */
    public final boolean hasSelectedItems() {
        return getSelectedSize() > 0;
    }

    /**
     * The host is still alive.
     */
    public final boolean isAttached() {
        return isActive();
    }

    /**
     * 刷新清理按钮
     */
    public final void refreshCleanButton() {
        if (!isActive()) {
            return;
        }
        long totalSize = getSelectedSize();
        // With nothing ticked the button shows the bare label and is disabled; otherwise the
        // formatted selected size follows the label in parentheses.
        if (totalSize == 0) {
            ((ScanBinding) activity.binding).footer.cleanButton.setText(R.string.txt_btn_file_clean);
        } else {
            String sizeStr = SizeFormatter.formatSize(totalSize);
            ((ScanBinding) activity.binding).footer.cleanButton
                    .setText(activity.getString(R.string.txt_btn_file_clean)
                            + "(" + sizeStr + ")");
        }
        ((ScanBinding) activity.binding).footer.cleanButton.setEnabled(totalSize != 0);
    }

    /**
     * Runs when the user confirms. It closes the confirm dialog (which must already exist), shows
     * the header animation and resets base state before gathering the selection.
     */
    public static void startClear(VideoCleanPresenter presenter) {
        AnalyticsReporter.reportCleanClick(presenter.activity);
        presenter.clearDialog.dismiss();
        // 显示清理动画
        ((ScanBinding) presenter.activity.binding).header.container.setVisibility(View.VISIBLE);
        // 开始清理
        presenter.resetState();
        // 获取要删除的 item，去除
        ArrayList<VideoInfo> videoList = new ArrayList<>();
        ArrayList<VideoItem> selectedList = new ArrayList<>();
        // Recomputed from zero here, this becomes the value the activity finishes with. For
        // example, ticked videos of 5 MB and 15 MB give 20 MB.
        presenter.selectedSize = 0;
        for (VideoCategoryModel itemNode : presenter.categories) {
            for (VideoItem subItem : itemNode.videos) {
                if (subItem.video.isSelected) {
                    videoList.add(subItem.video);
                    selectedList.add(subItem);
                    presenter.selectedSize += subItem.video.size;
                }
            }
        }
        // With nothing ticked, or without an SDK implementation, the SDK clear is not called and
        // VideoClearCallback never runs.
        if (videoList.size() > 0) {
            if (presenter.videoClear != null) {
                // The SDK gets only the VideoInfo objects. The matching VideoItem wrappers go to
                // the callback so it can remove exactly these from each category.
                presenter.videoClear.clear(videoList, new VideoClearCallback(presenter, selectedList));
            }
        }
    }
}
