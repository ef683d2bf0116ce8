package com.fendalia.app.fc.worker;

import com.mellenex.support.DismissCallback;
import com.fendalia.app.ad.AdManager;

/**
 * 广告回调
 */
class AdDismissListener implements DismissCallback {

    public final BigFilePresenter presenter;

    public AdDismissListener(BigFilePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The result interstitial is shown only after the loading view is dismissed, using the
     * activity's result ad key.
     */
    @Override
    public final void onDismiss() {
        AdManager.getInstance().showInsertStrict(presenter.activity, presenter.activity.getResultAdKey());
    }
}
