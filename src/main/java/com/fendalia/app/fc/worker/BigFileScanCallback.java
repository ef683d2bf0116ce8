/*
 * Receives big-file scan events from BigFileClearHelper and logs the start and the finish. On
 * finish, it stores the first category on the presenter and passes that category's formatted size
 * to it.
 */
package com.fendalia.app.fc.worker;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.mellenex.support.StringFormatter;
import com.fendalia.app.fc.helper.BigFileClearHelper;
import com.fendalia.lib.log.Logger;

class BigFileScanCallback implements BigFileClearHelper.ScanCallback {
    public final BigFilePresenter presenter;

    public BigFileScanCallback(BigFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onScanStart() {
        Logger.debugJoined("FC8BigFile", "onScanStart");
    }

    @Override
    public final void onScanFinish(boolean isScanCancelled) {
        Logger.debugJoined("FC8BigFile", "onScanFinish");
        // Only the first category is kept, so the list must hold at least one entry.
        presenter.category = (TrashCategory) presenter.helper.getCategoryList().get(0);

        StringBuilder sb = new StringBuilder();
        // A new builder is passed on each call, so StringFormatter starts from empty text.
        presenter.onScanFinished(StringFormatter.format(sb, presenter.category.size, ""), isScanCancelled);
    }
}
