/*
 * Clears data for the WhatsApp screen on a background thread started by clearSelected. Whole
 * categories are cleared first, then single items. A TaskRunnable of type 0 is then posted to the
 * owner's main-looper handler, so the follow-up work runs on the main thread.
 */
package com.fendalia.app.fc.worker;

import com.mellenex.support.ProfessionalClearManager;

import java.util.ArrayList;
import java.util.List;

class WhatsAppClearRunnable implements Runnable {
    /**
     * Holds whole categories to clear; clearSelected ensures that this list, the item list, or
     * both are non-empty.
     */
    public final List categories;
    public final WhatsAppCleanWorker owner;
    public final List infos;

    public WhatsAppClearRunnable(WhatsAppCleanWorker worker, ArrayList classifications, ArrayList executionItems) {
        this.owner = worker;
        this.categories = classifications;
        this.infos = executionItems;
    }

    @Override
    public final void run() {
        WhatsAppCleanWorker worker = this.owner;
        ProfessionalClearManager scanner = worker.scanner;
        scanner.clearImpl.clearByCategory(this.categories);
        WhatsAppCleanWorker worker2 = this.owner;
        ProfessionalClearManager scanner2 = worker2.scanner;
        scanner2.clearImpl.clearByProfessionalInfo(this.infos);
        // The post comes only after both clear calls return, so the follow-up sees the finished
        // clear.
        this.owner.handler.post(new TaskRunnable(this,0));
    }
}
