package com.mellenex.support;

import android.content.DialogInterface;

import com.fendalia.app.fc.worker.WhatsAppCleanWorker;

/**
 * Clears the WhatsApp worker's dialog field once the dialog is gone, so the next one can show:
 * mode 0 the file dialog, otherwise the clean dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WhatsAppCleanWorker worker;
    public final int mode;

    public DialogDismissListener(WhatsAppCleanWorker worker, int mode) {
        this.worker = worker;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mode == 0) {
            worker.scanDialog = null;
        } else {
            worker.cleanDialog = null;
        }
    }
}
