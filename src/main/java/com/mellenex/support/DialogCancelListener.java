/*
 * Handles keys on the big-file delete confirmation. Only the back key is acted on.
 */
package com.mellenex.support;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fendalia.app.fc.worker.BigFilePresenter;

/**
 * Back key on the big-file delete confirmation: reports the close and dismisses the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnKeyListener {
    public final BigFilePresenter presenter;
    public final int mode;

    public DialogCancelListener(BigFilePresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Returning false lets the dialog handle other keys in its usual way.
            return false;
        }
        AnalyticsReporter.reportCleanClose(presenter.activity);
        dialog.dismiss();
        // true consumes the back key, so the dialog's own back handling does not also run.
        return true;
    }
}
