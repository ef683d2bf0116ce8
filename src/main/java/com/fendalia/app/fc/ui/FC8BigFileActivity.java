/*
 * Big-file scan page. proceed builds an AdapterBase with two listeners: a row click shows a
 * details dialog for BigFileItem rows, and a check change passes the selection down to the
 * children and up to the parent. Scanning runs through the BigFilePresenter worker, and the clean
 * button goes to ClickDispatcher with code 4. A back press opens an exit dialog held in the
 * presenter's scanDialog. shouldShowAd blocks the ad while the list or header animation is
 * visible, while another ad is loading or ready, or just after a return from settings.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.mellenex.support.AdapterBase;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BigFileDismissListener;
import com.mellenex.support.BigFileItem;
import com.mellenex.support.ClickDispatcher;
import com.mellenex.support.FileClickDispatcher;
import com.mellenex.support.DialogClickListener;
import com.mellenex.support.DialogParams;
import com.mellenex.support.ItemViewHolder;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.ActivityFc8BigFileBinding;
import com.mellenex.support.SizeFormatter;
import com.mellenex.support.TrashNode;
import com.fendalia.app.base.BaseBindingAdapter;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.worker.BigFilePresenter;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;

public class FC8BigFileActivity extends BaseFunctionActivity {
    public final static int DEFAULT_FUNC_CODE = 0;
    public AdapterBase adapter;

    public static void start(Activity activity, int source, String from) {
        // The normalized source and the result-page code go in under the shared intent keys.
        from = AnalyticsReporter.normalizeSource(from);
        Intent intent = new Intent(activity, FC8BigFileActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(from));
        intent.putExtra("key_result_page_func_code", source);
        activity.startActivity(intent);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc8_big_file;
    }

    @Override
    public final int getPageType() {
        return 8;
    }

    @Override
    public final void proceed() {
        super.proceed();

        // 初始化表格布局
        adapter = new AdapterBase(new ArrayList(), this);
        adapter.itemClickListener = new AdapterBase.OnItemClickListener() {
            @Override
            public final void onItemClick(ItemViewHolder viewHolder, int position, Object data) {
                TrashNode node = (TrashNode) data;
                // Only BigFileItem rows open a dialog; clicks on other row types return here.
                if (!(viewHolder.item instanceof BigFileItem)) {
                    return;
                }
                TrashInfo trashInfo = node.info;
                BigFilePresenter presenter = (BigFilePresenter) worker;
                // Clicks are ignored while the presenter is inactive.
                if (!presenter.isActive()) {
                    return;
                }
                BaseFunctionActivity baseActivity = presenter.activity;
                if (baseActivity != null) {
                    FC8BigFileActivity activity = (FC8BigFileActivity) baseActivity;
                    // presenter.resultDialog guards against a second dialog while one is held.
                    if (!activity.isFinishing() && presenter.resultDialog == null) {
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                        DialogParams params = builder.params;
                        params.title = trashInfo.desc;
                        params.path = trashInfo.path;
                        params.size = SizeFormatter.format(trashInfo.size);
                        presenter.resultDialog = builder.build();
                        // Not cancelable, so the dialog closes only through a button.
                        presenter.resultDialog.setCancelable(false);
                        // The confirm button carries code 4 and the file's TrashInfo, the cancel
                        // button DialogClickListener code 2, and the dismiss listener code 0.
                        builder.setNegativeButton(activity.getString(R.string.txt_dialog_btn_confirm), new FileClickDispatcher(4, presenter, trashInfo));
                        builder.setPositiveButton(activity.getString(R.string.txt_dialog_btn_cancel), new DialogClickListener(presenter, 2));
                        params.onDismissListener = new BigFileDismissListener(presenter, 0);
                        presenter.resultDialog.show(activity.getSupportFragmentManager(), "FC8BigFile");
                        AnalyticsReporter.reportFileOpenShow(baseActivity);
                    }
                }
            }
        };
        adapter.checkListener = new AdapterBase.CheckListener() {
            @Override
            public final void onCheckChanged(TrashNode node, boolean isSelected) {
                TrashInfo info = node.info;
                // node.parent is read without a null check, so every node passed here must have a
                // parent; only the parent's info may be null.
                TrashInfo parentInfo = node.parent.info;
                info.isSelected = isSelected;
                // Only direct children in subList take the new state; deeper levels are not
                // touched here.
                ArrayList subList = info.bundle.getParcelableArrayList("subList");
                if (subList != null) {
                    for (Object child : subList) {
                        ((TrashInfo) child).isSelected = isSelected;
                    }
                }
                // Example: a parent with children A and B. Checking A while B is unchecked leaves
                // the parent unchecked; checking B as well selects it. A parent with no subList
                // keeps allSelected true, so it becomes selected.
                if (parentInfo != null) {
                    // 子项全部选中时父项才为选中
                    ArrayList parentSubList = parentInfo.bundle.getParcelableArrayList("subList");
                    boolean allSelected = true;
                    if (parentSubList != null) {
                        for (Object child : parentSubList) {
                            if (!((TrashInfo) child).isSelected) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                    parentInfo.isSelected = allSelected;
                }
                ((BigFilePresenter) worker).refreshCleanButton();
                adapter.notifyDataSetChanged();
            }
        };
        ((ActivityFc8BigFileBinding) binding).footerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFc8BigFileBinding) binding).footerBinding.recyclerView.setAdapter(adapter);
        ((BigFilePresenter) worker).startScan();

        ((ActivityFc8BigFileBinding) binding).footerBinding.cleanButton.setOnClickListener(new ClickDispatcher(this, 4));
        ((ActivityFc8BigFileBinding) binding).scanView.showScanning();
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // Banner ads go into frameLayout.
        return ((ActivityFc8BigFileBinding) binding).frameLayout;
    }

    @Override
    public final void markResultShown(String adId, boolean include) {
        // Only delegates to the base class.
        super.markResultShown(adId, include);
    }

    @Override
    public final ProgressViewModel createModel() {
        // This page has no progress model.
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return new BigFilePresenter(this);
    }

    @Override
    public final boolean shouldShowAd() {
        // A visible list layout counts as an animation here, just like the header animation view.
        boolean isAnimPlaying = ((ActivityFc8BigFileBinding) binding).listLayout.getVisibility() == View.VISIBLE || ((ActivityFc8BigFileBinding) binding).headerBinding.animationView.getVisibility() == View.VISIBLE;
        boolean isOtherAdShowing = isAdLoadingShowing() || isAdReady();

        boolean canShowAd = false;
        // 是否正在展示动画
        if (!isAnimPlaying) {
            // 如果是申请权限跳转到系统页后返回，不尝试开屏广告展示
            // 如果当前正准备展示别的广告，不尝试开屏广告展示
            canShowAd = !isOtherAdShowing && !returnFromSettings;
        }
        Logger.debugJoined("ADManager", "是否处于处于动画状态：" + isAnimPlaying + "是否即将展示其他广告：" + isOtherAdShowing + "是否是申请权限的应用返回：" + returnFromSettings);
        if (!canShowAd) {
            Logger.debugJoined("ADManager", "不尝试开屏广告展示");
        }
        // 是否是申请权限的应用返回
        if (returnFromSettings) {
            // Cleared on every call, so one return from settings suppresses only one check.
            returnFromSettings = false;
        }
        return canShowAd;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc8_big_file;
    }

    @Override
    public final void onBackPressed() {
        // Reported before the checks, so every back press is logged.
        reportBack();
        BigFilePresenter presenter = (BigFilePresenter) worker;
        // super.onBackPressed is not called on any path, so the page closes only through the
        // dialog's exit button.
        if (!presenter.isActive()) {
            return;
        }
        BaseFunctionActivity baseActivity = presenter.activity;
        if (baseActivity != null) {
            FC8BigFileActivity activity = (FC8BigFileActivity) baseActivity;
            if (!activity.isFinishing()) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                DialogParams params = builder.params;
                params.title = activity.getString(R.string.txt_title_fc8_big_file);
                params.message = activity.getString(R.string.txt_duplicate_file_exit_scan);
                // The exit dialog is held in presenter.scanDialog, while the file dialog uses
                // resultDialog.
                presenter.scanDialog = builder.build();
                // The exit label leaves the page (code 1); the continue label stays (code 0).
                builder.setNegativeButton(activity.getString(R.string.txt_btn_fc1_exit_confirm), new DialogClickListener(presenter, 1));
                builder.setPositiveButton(activity.getString(R.string.txt_btn_fc1_exit_cancel), new DialogClickListener(presenter, 0));
                AnalyticsReporter.reportBackShow(baseActivity);
                presenter.scanDialog.show(activity.getSupportFragmentManager(), "FC7DuplicationFileActivity");
            }
        }
    }
}
