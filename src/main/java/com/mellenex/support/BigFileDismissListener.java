package com.mellenex.support;

import android.content.DialogInterface;

import com.fendalia.app.fc.worker.BigFilePresenter;

/**
 * Dismiss handler of the big-file file dialog: clears resultDialog so the next row tap can open a
 * new one.
 */
public final class BigFileDismissListener implements DialogInterface.OnDismissListener {
    public final BigFilePresenter presenter;
    public final int kind;

    public BigFileDismissListener(BigFilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.resultDialog = null;
    }
}
