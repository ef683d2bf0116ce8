/*
 * Runs the video-clean screen: a presenter created in createWorker scans for videos, and a
 * RecyclerView lists them in categories whose header rows expand and collapse to show child video
 * rows. Click handlers change the selection flags on the shared category and video models, then
 * ask the presenter to refresh the clean button and redraw the list. Pressing back during an
 * active scan opens an exit dialog, and tapping a video row opens a detail dialog; both are stored
 * on the presenter, whose listeners get the button codes. markResultShown and shouldShowAd decide
 * when results or an opening ad may appear.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.CleanItemBindingBase;
import com.mellenex.support.ClickDispatcher;
import com.mellenex.support.DialogButtonClickListener;
import com.mellenex.support.VideoCleanDialogKeyListener;
import com.mellenex.support.DialogParams;
import com.mellenex.support.SizeFormatter;
import com.mellenex.support.LoadState;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.ScanBinding;
import com.mellenex.support.SelectAllClickListener;
import com.mellenex.support.VideoCategoryModel;
import com.mellenex.support.VideoCleanViewModel;
import com.mellenex.support.VideoItem;
import com.mellenex.support.VideoChildBinding;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.adapter.VideoAdapter;
import com.fendalia.app.fc.worker.VideoCleanPresenter;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;

public class FC9VideoCleanActivity extends BaseFunctionActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Public because the click handlers reach it through the presenter's activity reference, cast
     * back to this class.
     */
    public VideoAdapter videoAdapter;

    /**
     * Normalizes the source, then puts it under "intent_key_from" and the function code under
     * "key_result_page_func_code" for the base screen to read.
     */
    public static void launch(Activity activity, int code, String from) {
        from = AnalyticsReporter.normalizeSource(from);
        Intent intent = new Intent(activity, FC9VideoCleanActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(from));
        intent.putExtra("key_result_page_func_code", code);
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc9_video_clean;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc9_video_clean;
    }

    @Override
    public final int getPageType() {
        return 9;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        ((ScanBinding) binding).footer.imgBg.setImageResource(R.mipmap.bg_fc9_new);
        super.initViews(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // The back press is reported first on every call, and this method never calls
        // super.onBackPressed, so it does not close the screen itself; when the presenter is
        // inactive, nothing more happens.
        reportBack();
        VideoCleanPresenter presenter = (VideoCleanPresenter) worker;
        if (presenter.isActive()) {
            BaseFunctionActivity host = presenter.activity;
            if (host != null) {
                FC9VideoCleanActivity activity = (FC9VideoCleanActivity) host;
                if (!activity.isFinishing()) {
                    // The dialog is kept in presenter.exitDialog; the exit-confirm button sends
                    // code 0 and the cancel button sends code 1 to DialogButtonClickListener.
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                    String title = activity.getString(R.string.txt_title_fc9_video_clean);
                    DialogParams params = builder.data;
                    params.title = title;
                    params.message = activity.getString(R.string.txt_duplicate_file_exit_scan);
                    presenter.exitDialog = builder.build();
                    builder.setNegativeButton(activity.getString(R.string.txt_btn_fc1_exit_confirm), new DialogButtonClickListener(presenter, 0));
                    builder.setPositiveButton(activity.getString(R.string.txt_btn_fc1_exit_cancel), new DialogButtonClickListener(presenter, 1));
                    AnalyticsReporter.reportBackShow(host);
                    presenter.exitDialog.show(activity.getSupportFragmentManager(), "FC7DuplicationFileActivity");
                }
            }
        }
    }

    @Override
    public final void proceed() {
        super.proceed();
        // The adapter starts with an empty list; rows are only added or removed through its items
        // list.
        videoAdapter = new VideoAdapter(new ArrayList<>(), this);
        videoAdapter.listener = new VideoAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(LoadState loadState) {
                // retryCount picks the row type: 0 is a category header's select box, 1 is a
                // single video's box, and any other value does nothing.
                if (loadState.retryCount == 0) {
                    VideoCategoryModel category = loadState.request;
                    VideoCleanPresenter presenter = (VideoCleanPresenter) worker;
                    if (!presenter.isActive()) {
                        return;
                    }
                    // The header flag is flipped and pushed to every child; for example, a
                    // category with 2 of 3 videos selected goes to allSelected true with all 3
                    // selected.
                    boolean categoryAllSelected = !category.allSelected;
                    category.allSelected = categoryAllSelected;
                    for (VideoItem videoItem : category.videos) {
                        videoItem.video.isSelected = categoryAllSelected;
                    }
                    // 重新计算每个分类是否全选
                    for (VideoCategoryModel videoCategory : presenter.categories) {
                        boolean allChildSel = true;
                        for (VideoItem videoItem : videoCategory.videos) {
                            if (!videoItem.video.isSelected) {
                                allChildSel = false;
                                break;
                            }
                        }
                        videoCategory.allSelected = allChildSel;
                    }
                    presenter.refreshCleanButton();
                    ((FC9VideoCleanActivity) presenter.activity).videoAdapter.notifyDataSetChanged();
                } else if (loadState.retryCount == 1) {
                    VideoItem video = loadState.result;
                    VideoCategoryModel category = loadState.request;
                    VideoCleanPresenter presenter = (VideoCleanPresenter) worker;
                    if (!presenter.isActive()) {
                        return;
                    }
                    // The video's flag is toggled first; a check only marks the category complete
                    // if every sibling is also selected, while an uncheck always clears it, so
                    // with 3 videos and 2 already selected, checking the third sets allSelected
                    // true.
                    video.video.isSelected = !video.video.isSelected;
                    boolean isChecked = video.video.isSelected;
                    ArrayList<VideoItem> videos = category.videos;
                    boolean allChildSel = true;
                    if (isChecked) {
                        for (VideoItem videoItem : videos) {
                            if (!videoItem.video.isSelected) {
                                allChildSel = false;
                                break;
                            }
                        }
                        category.allSelected = allChildSel;
                    } else {
                        category.allSelected = false;
                    }
                    presenter.refreshCleanButton();
                    ((FC9VideoCleanActivity) presenter.activity).videoAdapter.notifyDataSetChanged();
                }
            }
        };
        // Header rows are expanded or collapsed; child video rows open a detail dialog.
        videoAdapter.itemClickListener = (holder, pos, data) -> {
            LoadState loadData = (LoadState) data;
            if (holder.binding instanceof CleanItemBindingBase) {
                CleanItemBindingBase clean = (CleanItemBindingBase) holder.binding;
                // cancelled acts as an "expanded" flag: when true, the category's child rows in
                // listeners are removed; when false, they are inserted right below the header's
                // adapter position.
                if (loadData.cancelled) {
                    clean.ivArrow.setImageResource(loadData.cancelled ? R.mipmap.icon_arrow_open : R.mipmap.icon_arrow_close);
                    holder.getBindingAdapterPosition();
                    videoAdapter.items.removeAll(loadData.listeners);
                    videoAdapter.notifyDataSetChanged();
                } else {
                    videoAdapter.items.addAll(holder.getBindingAdapterPosition() + 1, loadData.listeners);
                    videoAdapter.notifyDataSetChanged();
                }
            } else if (holder.binding instanceof VideoChildBinding) {
                VideoItem video = loadData.result;

                VideoCleanPresenter presenter = (VideoCleanPresenter) worker;
                // A one-element array gives SelectAllClickListener a flag it can write, which a
                // plain local boolean could not offer.
                final boolean[] leftButton = {false};
                // A new detail dialog is only built while presenter.scanDialog is null, so
                // repeated taps do not stack dialogs.
                if (presenter.scanDialog == null) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();

                    DialogParams metaControl = builder.data;
                    metaControl.title = video.video.title;
                    metaControl.path = video.video.playPath;
                    metaControl.detail = SizeFormatter.format(video.video.size);
                    presenter.scanDialog = builder.build();
                    // It is not cancelable, so it only closes through its buttons or the key
                    // listener given code 0.
                    presenter.scanDialog.setCancelable(false);

                    FC9VideoCleanActivity host = (FC9VideoCleanActivity) presenter.activity;
                    builder.setNegativeButton(host.getString(R.string.txt_video_play), new SelectAllClickListener(presenter, leftButton, 3, video));
                    builder.setPositiveButton(host.getString(R.string.txt_dialog_btn_cancel), new DialogButtonClickListener(presenter, 2));
                    metaControl.keyListener = new VideoCleanDialogKeyListener(presenter, 0);
                    presenter.scanDialog.show(host.getSupportFragmentManager(), "VideoClear");
                    AnalyticsReporter.reportFileOpenShow(presenter.activity);
                }
            }
            // This flip runs for both row types after their branch, so a header's next click takes
            // the opposite path.
            loadData.cancelled = !loadData.cancelled;
            videoAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
        };

        ((ScanBinding) binding).footer.recyclerView.setAdapter(videoAdapter);
        ((ScanBinding) binding).footer.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((VideoCleanPresenter) worker).startScan();

        ((ScanBinding) binding).footer.cleanButton.setOnClickListener(new ClickDispatcher(this, 5));
        ((ScanBinding) binding).scanView.showScanning();

    }

    @Override
    public final ViewGroup getBannerContainer() {
        return ((ScanBinding) binding).container;
    }

    @Override
    public final ProgressViewModel createModel() {
        // NewInstanceFactory builds VideoCleanViewModel with its no-argument constructor, scoped
        // to this activity so it survives configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoCleanViewModel.class);
    }

    @Override
    public final BannerAdView createWorker() {
        return new VideoCleanPresenter(this);
    }

    @Override
    public final void markResultShown(String from, boolean fullAd) {
        super.markResultShown(from, fullAd);
        // After a full-screen ad the method stops after the base call; only otherwise does the
        // presenter show the scan results.
        if (fullAd) return;

        ((VideoCleanPresenter) worker).showScanResults();
    }

    @Override
    public final boolean shouldShowAd() {
        // A visible root layout is taken to mean the scan animation is still playing.
        boolean isAnimating = ((ScanBinding) binding).rootLayout.getVisibility() == View.VISIBLE;
        boolean isAdLoading = isAdLoadingShowing() || isAdReady();
        // An ad is allowed only when nothing else is loading or ready, no animation is showing and
        // the screen is not returning from settings; for example, a ready ad alone makes the
        // result false.
        boolean b = !isAdLoading && !isAnimating && !returnFromSettings;
        boolean adEnabled = AdManager.sdkInitStarted;
        Logger.debugJoined("ADManager", "是否处于处于动画状态：" + isAnimating + "是否即将展示其他广告：" + isAdLoading + "是否是申请权限的应用返回：" + returnFromSettings);
        if (!b) Logger.debugJoined("ADManager", "不尝试开屏广告展示");
        // returnFromSettings is cleared after one check, so it blocks exactly one opening-ad
        // attempt.
        if (returnFromSettings) returnFromSettings = false;
        return b;
    }
}
