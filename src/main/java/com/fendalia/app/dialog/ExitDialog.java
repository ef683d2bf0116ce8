/*
 * Exit card that also shows a native ad. setupView puts either a freshly supplied ad or the one
 * kept in the activity-scoped ExitViewModel into the binding, and it starts preloading the next
 * exit ad. While resumed, the dialog is registered with AdManager, and loadNativeAd tries to show
 * the ad whenever the dialog resumes or a native ad finishes loading. adShowing stops repeat
 * attempts until an ad click or a dismissal clears it. onPause drops the loaded-ad registration
 * and onDismiss drops the ad event listener.
 */
package com.fendalia.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ludashi.clean.R;
import com.mellenex.support.AdClickListener;
import com.mellenex.support.AdConfig;
import com.mellenex.support.AdEventListener;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.ExitDialogBindingBase;
import com.mellenex.support.ExitDialogViewModel;
import com.google.android.gms.ads.nativead.NativeAd;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;

public class ExitDialog extends BaseDialog<ExitDialogBindingBase> implements AdEventListener, AdClickListener {
    /**
     * When set before showing, it replaces the ad held in the view model; when null, the
     * previously stored ad is kept.
     */
    public NativeAd pendingAd;
    /** The recommended function shown on the card; set before show. */
    public ExitDialogViewModel viewModel;
    public boolean adShowing;
    /**
     * True from onResume until a native ad click. onAdLoaded only acts while it is true, and
     * onPause does not reset it.
     */
    public boolean resumed = false;

    @Override
    public final void setupView(Bundle savedInstanceState) {
        // Scoped to the activity, so the stored ad outlives this dialog and is reused by the next
        // exit dialog in the same activity.
        ExitViewModel exitViewModel = new ViewModelProvider(requireActivity()).get(ExitViewModel.class);
        if (pendingAd != null)
            exitViewModel.adLiveData.setValue(pendingAd);
        binding.setAd(exitViewModel.adLiveData.getValue());
        binding.setDialog(this);
        binding.setViewModel(viewModel);
        AdManager.getInstance().preloadExitNative(getContext());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_exit;
    }

    public final void loadNativeAd() {
        // Skips the show attempt while an ad is already in the container.
        if (adShowing)
            return;
        AdManager adManager = AdManager.getInstance();
        Context context = getContext();
        FrameLayout container = binding.adContainer;
        AdConfig.AdLayoutType layoutType = AdConfig.AdLayoutType.DEFAULT;
        AdLoadCallback callback = new AdLoadCallback();
        // A position must be configured for this key, because its fields are read directly below.
        com.fendalia.app.ad.model.AdConfig position = adManager.getAdConfig(AdConfig.AdType.NATIVE, "ad_native_exit_popup");
        // the ad is only shown when its position is enabled, the user is not new and the interval has passed
        boolean canShow;
        if (AttributionUtils.checkUploadPolicy(position.uploadPolicy, "ADManager", "ad_native_exit_popup")) {
            if (position.isNewUserAvoided()) {
                Logger.debugJoined("ADManager", "ad_native_exit_popup\uff1aAd new user avoid");
                canShow = false;
            } else if (position.isIntervalExceeded("ad_native_exit_popup")) {
                Logger.debugJoined("ADManager", "ad_native_exit_popup\uff1a Ad interval time");
                canShow = false;
            } else {
                canShow = true;
            }
        } else {
            canShow = false;
        }
        // adShowing turns true only when showing is allowed and recuShowNative succeeds. A failed
        // show leaves it false, so the next onAdLoaded tries again.
        adShowing = canShow && adManager.recuShowNative(context, position.adIds, "ad_native_exit_popup", 0, container, layoutType, callback);
    }

    @Override
    public final void onAdLoaded(String adId) {
        // Loaded events that arrive after a click are ignored until the next onResume sets resumed
        // again.
        if (resumed)
            loadNativeAd();
    }

    @Override
    public final void onAdClick(String adId) {
        resumed = false;
        // Only native ad clicks reset adShowing and preload a replacement. Because resumed was
        // cleared first, the new ad is shown at the next onResume, not when it loads.
        if (adId.contains("_native_")) {
            boolean logEnabled = AdManager.sdkInitStarted;
            Logger.debugJoined("ADManager", "点击回调，加载展示下一个");
            adShowing = false;
            AdManager.getInstance().preloadExitNative(getContext());
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag lets the ad be shown again if this same instance is shown later.
        adShowing = false;
        AdManager.getInstance().removeAdListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdManager.getInstance().nativeLoadedListeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Cancel is turned off on every resume, so back presses and outside taps never close the
        // dialog by themselves.
        setCancelable(false);
        AdManager.getInstance().nativeLoadedListeners.add(this);
        AdManager.getInstance().addAdListener(this);
        // Tries right away in case an ad was loaded while the dialog was paused or before it
        // opened.
        loadNativeAd();
    }

    /**
     * Holds the last native ad so that later setups reuse it when no pendingAd is given.
     */
    public static class ExitViewModel extends ViewModel {
        public final MutableLiveData<NativeAd> adLiveData = new MutableLiveData<>();
    }

}
