/*
 * Once an ad-loading screen is dismissed, shows the strict interstitial ad for the presenter's
 * activity under that activity's result ad key.
 */
package com.fendalia.app.fc.worker;

import com.mellenex.support.AdDismissListener;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.mellenex.support.BannerAdView;

class AdAfterDismissListener implements AdDismissListener {
    public final BannerAdView<? extends BaseFunctionActivity> presenter;

    public AdAfterDismissListener(BannerAdView<? extends BaseFunctionActivity> presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss() {
        // The activity is read when the dismissal happens, not when the listener is built.
        BaseFunctionActivity activity = presenter.activity;
        AdManager.getInstance().showInsertStrict(activity, activity.getResultAdKey());
    }
}
