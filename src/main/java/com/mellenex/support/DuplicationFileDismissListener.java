package com.mellenex.support;

import android.content.DialogInterface;

import com.fendalia.app.fc.worker.DuplicateFilePresenter;

/**
 * Dismiss handler of the duplicate-file dialogs. Kind 0 is the delete confirmation, kind 1 the
 * file dialog; once a dialog is gone its field is cleared so the next one can open.
 */
public final class DuplicationFileDismissListener implements DialogInterface.OnDismissListener {
    public final DuplicateFilePresenter presenter;
    public final int kind;

    public DuplicationFileDismissListener(DuplicateFilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 1) {
            presenter.scanDialog = null;
        }
    }
}
