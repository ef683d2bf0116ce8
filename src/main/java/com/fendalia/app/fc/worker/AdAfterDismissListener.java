package com.fendalia.app.fc.worker;

import com.mellenex.support.AdDismissListener;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;

/**
 * Runs after the ad-loading screen is dismissed. It then shows the ad for the activity's result ad
 * key.
 */
class AdAfterDismissListener implements AdDismissListener {
    public final DuplicateFilePresenter presenter;

    public AdAfterDismissListener(DuplicateFilePresenter duplicateFilePresenter) {
        this.presenter = duplicateFilePresenter;
    }

    @Override
    public final void onDismiss() {
        FC7DuplicationFileActivity activity = presenter.activity;
        AdManager.getInstance().showInsertStrict(activity, activity.getResultAdKey());
    }
}
