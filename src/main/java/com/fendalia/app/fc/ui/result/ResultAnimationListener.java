/*
 * Runs when the result page's clean animation ends: it swaps the animation views for the result
 * layout, then chooses between the big native ad and the recommend list, and last decides which
 * dialog to show. An ad already waiting in PENDING_SHOW moves to SHOW; otherwise the loading UI is
 * shown and closeTask is scheduled for the timeout. Dialogs are considered only when neither
 * hasInsertAd nor adLoaded is set; otherwise the five-star dialog is only flagged for later.
 */
package com.fendalia.app.fc.ui.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ludashi.clean.R;
import com.mellenex.support.AdLoadViewModel;
import com.mellenex.support.ResultPageBindingBase;
import com.mellenex.support.FiveStarHelper;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.ad.model.AdConfig;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

class ResultAnimationListener extends AnimatorListenerAdapter {
    public final FCResultActivity activity;

    public ResultAnimationListener(FCResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FCResultActivity resultActivity = activity;
        ((ResultPageBindingBase) resultActivity.binding).cleanAnimView.removeAllAnimatorListeners();
        ((ResultPageBindingBase) resultActivity.binding).cleanAnimView.clearAnimation();
        ((ResultPageBindingBase) resultActivity.binding).animLayout.setVisibility(View.GONE);
        ((ResultPageBindingBase) resultActivity.binding).animTitle.setVisibility(View.GONE);
        ((ResultPageBindingBase) resultActivity.binding).resultLayout.setVisibility(View.VISIBLE);
        int funcCode = FCResultActivity.DEFAULT_FUNC_CODE;
        AdConfig adConfig = AdManager.getInstance().getAdConfig(com.mellenex.support.AdConfig.AdType.NATIVE, resultActivity.viewModel.adId);
        int t = adConfig.timeoutSeconds;
        // A timeout of zero or less keeps the view model's timeoutMillis as it is; a positive one
        // replaces it, so 8 seconds becomes 8000 ms.
        if (t > 0) {
            resultActivity.viewModel.timeoutMillis = TimeUnit.SECONDS.toMillis((long) t);
        }
        AdManager adManager = AdManager.getInstance();
        String adId = resultActivity.viewModel.adId;
        adManager.getClass();
        if (AdManager.canShowNativeAd(adConfig, adId)) {
            // PENDING_SHOW is set by ResultStateObserver when the ad loaded while adLayout was not
            // yet visible; posting SHOW lets it be displayed now.
            if (resultActivity.viewModel.stateLiveData.getValue() == AdLoadViewModel.LoadState.PENDING_SHOW) {
                resultActivity.viewModel.stateLiveData.postValue(AdLoadViewModel.LoadState.SHOW);
            } else {
                Logger.debugJoined("ADManager", "Show Big Native AD Loading UI");
                resultActivity.viewModel.getClass();
                ((ResultPageBindingBase) resultActivity.binding).adLayout.setVisibility(View.VISIBLE);
                ((ResultPageBindingBase) resultActivity.binding).adCloseButton.setVisibility(View.VISIBLE);
                ((ResultPageBindingBase) resultActivity.binding).adLayout.scheduleLayoutAnimation();
                ((ResultPageBindingBase) resultActivity.binding).adLoadingIcon.startAnimation(AnimationUtils.loadAnimation(resultActivity, R.anim.anim_rotate));
                // closeTask runs after timeoutMillis unless NativeAdLoadListener or the back state
                // in ResultStateObserver cancels it first.
                ThreadUtils.postDelayed(resultActivity.viewModel.timeoutMillis, resultActivity.closeTask);
            }
        } else {
            resultActivity.initRecommendList();
        }
        // The checks go in order. An open shortcut dialog or a notification permission dialog
        // already shown stops here. Next a notification request is tried, and only when it returns
        // false does the one-time shortcut method run. The five-star dialog then follows only if
        // no shortcut dialog opened and FiveStarHelper allows it.
        if (!resultActivity.hasInsertAd && !resultActivity.adLoaded) {
            if (resultActivity.shortcutDialogShowing) {
                Logger.debugJoined("TAG_FCResultActivity", "当前展示快捷方式弹窗，不展示五星弹窗");
                return;
            } else if (resultActivity.notifyPermissionShown) {
                Logger.debugJoined("TAG_FCResultActivity", "已经展示了通知权限dialog,不展示五星弹窗");
                return;
            } else if (!resultActivity.requestNotificationPermission()) {
                resultActivity.showWhatsappShortcutOnce();
                if (!resultActivity.shortcutDialogShowing && FiveStarHelper.shouldShowRating()) {
                    resultActivity.showFiveStarDialog(resultActivity);
                }
            }
            return;
        }
        // Reached when an ad flag is set: only pendingFiveStarDialog is raised, and no dialog is
        // shown here.
        resultActivity.pendingFiveStarDialog = true;
        Logger.debugJoined("TAG_FCResultActivity", "当前展示插屏，back回到结果页时展示五星弹窗");
    }
}
