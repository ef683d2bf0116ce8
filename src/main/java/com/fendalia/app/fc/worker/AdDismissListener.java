/*
 * Adapter that waits for the ad-loading screen to be dismissed, then shows the big-file activity's
 * result interstitial using the activity's result ad key.
 */
package com.fendalia.app.fc.worker;

import com.fendalia.app.ad.AdManager;

/**
 * 广告回调
 */
class AdDismissListener implements com.mellenex.support.AdDismissListener {

    public final BigFilePresenter presenter;

    public AdDismissListener(BigFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss() {
        AdManager.getInstance().showInsertStrict(presenter.activity, presenter.activity.getResultAdKey());
    }
}
