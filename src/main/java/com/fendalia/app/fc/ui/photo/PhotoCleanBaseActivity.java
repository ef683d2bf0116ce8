/*
 * Base for photo cleaning screens built on the IPhotoSimilar engine. Subclasses supply the header,
 * result and optional bottom views and loadData. proceed registers the screen with AdManager,
 * wires clicks on those views, configures the engine with caching off and registers for its UI
 * callbacks; onDestroy undoes this. showConfirmDialog opens only while selectedSize is positive,
 * and showResult then plays the interstitial, slides the result panel up and fades the header out.
 * A native ad goes into the result panel only while the screen is in the foreground and the panel
 * is visible, at most once per load.
 */
package com.fendalia.app.fc.ui.photo;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.AdConfig;
import com.mellenex.support.EmptyStateBinding;
import com.mellenex.support.BottomBarView;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.DialogParams;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.LottieCardBinding;
import com.mellenex.support.PhotoClearClickListener;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.PushConfigStore;
import com.mellenex.support.SettingClickListener;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.mgr.RecycleBinManager;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.lib.log.Logger;

import pritania.sdk.api.IPhotoSimilar;

public abstract class PhotoCleanBaseActivity<VB extends ViewDataBinding, WK extends BannerAdView, VM extends ProgressViewModel> extends BaseFunctionActivity<VB, WK, VM> implements IPhotoSimilar.UiCallback, View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public LottieCardBinding headerView;
    public BottomBarView resultView;
    public EmptyStateBinding bottomView;
    /**
     * Bytes chosen for deletion; showConfirmDialog does nothing at zero or below.
     */
    public long selectedSize;
    public CommonDialog confirmDialog;
    /**
     * True once a native ad has been placed; cleared on ad click so another one can be placed.
     */
    public boolean nativeAdLoaded = false;
    /**
     * True between onResume and onPause, and cleared when an ad is clicked.
     */
    public boolean isForeground;
    public IPhotoSimilar photoSimilar;
    public int selectedIndex = -1;

    @Override
    public void proceed() {
        super.proceed();
        // Registered here and removed in onDestroy, so native loads reach onAdLoaded.
        AdManager.getInstance().nativeLoadedListeners.add(this);
        AdManager.getInstance().addAdListener(this);
        AdManager.getInstance().preloadNative(this, "ad_native_photo_clean");

        headerView = createHeaderView();
        resultView = createResultView();
        bottomView = createBottomView();
        // Each view is optional and is wired only when the subclass returns one.
        if (headerView != null) {
            headerView.container.setOnClickListener(this);
        }

        if (resultView != null) {
            resultView.container.setOnClickListener(this);
            resultView.closeButton.setOnClickListener(this);
        }
        // The engine comes from the application context, with a new default ScanOption and caching
        // turned off.
        this.photoSimilar = (IPhotoSimilar) ErrorHandler.of(getApplicationContext()).get(IPhotoSimilar.class);
        IPhotoSimilar.ScanOption scanOption = new IPhotoSimilar.ScanOption();
        photoSimilar.setOption(scanOption);
        photoSimilar.setUseCache(false);
        photoSimilar.setCacheExpireTime(1000L);
        photoSimilar.setCacheOccurTime(1000L);
        photoSimilar.registerUiCallback(this);
        // Photos deleted from these screens go into the recycle bin.
        RecycleBinManager.installDeleteHook();
    }

    public abstract LottieCardBinding createHeaderView();

    public abstract BottomBarView createResultView();

    /**
     * No bottom view unless a subclass overrides this.
     */
    public EmptyStateBinding createBottomView() {
        return null;
    }

    public abstract void loadData();

    /**
     * Hooks called at fixed points, empty by default; this one runs right after the confirm dialog
     * is shown.
     */
    public void onConfirmDialogShown() {

    }

    public void onCleanStart() {

    }

    public void onScanStart() {

    }

    public void hideResultView() {
        // Does nothing when the subclass has no result view.
        if (resultView == null) {
            return;
        }
        if (resultView.container.getVisibility() != View.GONE) {
            resultView.container.setVisibility(View.GONE);
        }
    }

    public final void loadNativeAd() {
        // A native ad is placed only once per load, only in the foreground, and only into a
        // visible result panel. A failed show leaves nativeAdLoaded false, so onAdLoaded or
        // onResume can try again.
        if (!nativeAdLoaded && isForeground) {
            if (resultView == null || resultView.container.getVisibility() != View.VISIBLE) {
                return;
            }
            nativeAdLoaded = AdManager.getInstance()
                    .showNative(this,
                            resultView.adContainer,
                            new EmptyAdListener(),
                            AdConfig.AdLayoutType.DEFAULT,
                            "ad_native_photo_clean"
                    );
        }
    }

    public final void showConfirmDialog(String message) {

        // Nothing is selected, so no dialog is shown.
        if (selectedSize <= 0) {
            return;
        }
        // A dialog still showing is dismissed first, so only one confirm dialog exists.
        if (confirmDialog != null && confirmDialog.isDialogShowing()){
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        String size = FormatUtils.formatTrashSize(selectedSize);
        CommonDialog.Builder builder = new CommonDialog.Builder();
        String string = getString(R.string.delete_confirm);
        DialogParams dialogParams = builder.data;
        dialogParams.title = string;
        dialogParams.sizeText = size;
        // One-element array shared with the delete listener, starting false, so the listener holds
        // a flag it can change.
        final boolean[] dontShowAgain = new boolean[]{false};
        builder.setNegativeButton(getString(R.string.txt_btn_cancel), new SettingClickListener(this, 0));
        builder.setPositiveButton(getString(R.string.txt_btn_delete), new PhotoClearClickListener(this,dontShowAgain));
        dialogParams.message = message;
        builder.showCheckBox();
        this.confirmDialog = builder.build();
        // Not cancelable, so the dialog closes only through its buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getSupportFragmentManager(), "clearConfirm");
        onConfirmDialogShown();
    }

    public void onResultDismissed() {
    }

    public final void showResult(String text) {

        // The run time is recorded before the null checks, so it is saved even when no result can
        // be shown.
        PushConfigStore.saveLastExecuteTime(14);
        Logger.debugJoined("TAG_Photo_Clear", "showResult: " + this.getClass().getSimpleName());
        if (headerView == null) {
            return;
        }
        if (resultView == null) {
            return;
        }

        // If a loading overlay is configured for this slot, the insert ad waits for it to be
        // dismissed.
        if (isShowAdLoading("ad_insert_photo_clean")) {

            showAdLoading(new AdDismissListener() {
                @Override
                public final void onDismiss() {
                    AdManager.getInstance().showInsert(PhotoCleanBaseActivity.this, "ad_insert_photo_clean");
                }
            });
        } else {
            AdManager.getInstance().showInsert(this, "ad_insert_photo_clean");
        }
        loadNativeAd();
        resultView.animView.playAnimation();
        resultView.resultText.setText(text);

        if (resultView.container.getVisibility() != View.VISIBLE) {
            resultView.container.setVisibility(View.VISIBLE);
        }

        // Slide the result panel up from the bottom of the screen
        Animation animation = new TranslateAnimation(0.0F, 0.0F,
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight(), 0.0F);
        // The panel starts one display height below its place, for example 2000 px, and reaches
        // zero offset after 500 ms.
        animation.setDuration(500);

        resultView.container.startAnimation(animation);

        // The header fades out over the same 500 ms. The animation does not keep its end state, so
        // onAnimationEnd hides the header; otherwise it would reappear at full alpha.
        Animation headerAnimation = new AlphaAnimation(1.0f,0.0f);
        headerAnimation.setDuration(500);
        headerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (headerView.container.getVisibility() != View.GONE) {
                    headerView.container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerView.container.startAnimation(headerAnimation);
    }

    @Override
    public void onAdLoaded(String adKey) {
        super.onAdLoaded(adKey);
        // Only loads for native slots, whose keys contain _native_, retry placing the native ad.
        if (adKey.contains("_native_")) {
            loadNativeAd();
        }
    }

    @Override
    public final void onAdClick(String str) {
        super.onAdClick(str);
        // An ad click takes the user away, so the screen counts as in the background. A native
        // click also resets the native ad and preloads another so a new one can be placed later.
        this.isForeground = false;
        if (str.contains("_native_")){
            nativeAdLoaded = false;
            AdManager.getInstance().preloadNative(this, "ad_native_photo_clean");
        }
    }

    @Override
    public void onClick(View v) {
        if (headerView == null) {
            return;
        }
        if (resultView == null) {
            return;
        }
        // The header and result containers have listeners only so they are clickable; taps on them
        // do nothing and don't reach views beneath.
        if (v == headerView.container) {
            return;
        }
        if (v == resultView.container) {
            return;
        }
        // The close button runs the subclass hook before hiding the panel.
        if (v == resultView.closeButton) {
            onResultDismissed();
            hideResultView();
        }
    }

    @Override
    public void onDestroy() {
        // Ad listeners are removed before the base teardown.
        AdManager.getInstance().removeAdListener(this);
        AdManager.getInstance().nativeLoadedListeners.remove(this);
        super.onDestroy();
        // photoSimilar stays null if proceed never ran.
        if (photoSimilar != null) {
            photoSimilar.unregisterUiCallback(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isForeground = true;
        // Returning to the foreground retries the native ad and preloads the insert ad that
        // showResult uses.
        loadNativeAd();
        AdManager.getInstance().preloadInsertAd(this, "ad_insert_photo_clean");
    }
}
