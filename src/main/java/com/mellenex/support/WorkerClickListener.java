/*
 * Click handler bound to a WhatsAppCleanWorker, where kind picks one of three actions. Kind 0
 * reports an event and then dismisses and clears scanDialog, kind 1 calls clearSelected, and any
 * other value reports an event and then dismisses cleanDialog.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.worker.WhatsAppCleanWorker;

public final class WorkerClickListener implements View.OnClickListener {
    public final int kind;
    public final WhatsAppCleanWorker worker;

    public WorkerClickListener(WhatsAppCleanWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WhatsAppCleanWorker worker = this.worker;
        switch (kind) {
            case 0:
                // The analytics report runs before the dismissal, using the worker's activity.
                AnalyticsReporter.reportFileOpenClose(worker.activity);
                worker.scanDialog.dismiss();
                worker.scanDialog = null;
                return;
            case 1:
                WhatsAppCleanWorker.clearSelected(worker);
                return;
            default:
                AnalyticsReporter.reportCleanClose(worker.activity);
                // Unlike scanDialog, cleanDialog keeps its reference after it is dismissed.
                worker.cleanDialog.dismiss();
                return;
        }
    }
}
