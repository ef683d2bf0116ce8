/*
 * Runs one of several follow-up jobs chosen by taskType, after casting payload to the type that
 * job expects. Type 0 runs after a WhatsApp clear: it sends message 4096 to the activity's handler
 * and sets the model state to 5. Type 1 reports the junk-clean result. Type 2 shows duplicate-file
 * scan results with the number of groups. Any other value scans the WhatsApp entry and posts the
 * categories to LiveData.
 */
package com.fendalia.app.fc.worker;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.mellenex.support.ProfessionalClearManager;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;

import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {
        public final int taskType;
        /**
         * The payload must match the task type: WhatsAppClearRunnable for 0,
         * JunkCleanWorker.ItemRemover for 1, DuplicateFilePresenter.ScanResultCallback for 2 and
         * WhatsAppCleanWorker otherwise. A mismatch throws ClassCastException.
         */
        public final Object payload;
        public TaskRunnable(Object payload, int taskType) {
            this.taskType = taskType;
            this.payload = payload;
        }
        @Override
        public final void run() {
            switch (this.taskType) {
                case 0: {
                    WhatsAppCleanWorker owner = ((WhatsAppClearRunnable) this.payload).owner;
                    for (ProfessionalCategory category : ((FC10WhatsappActivity) owner.activity).createModel().getCategories()) {
                        long size = category.size;
                    }
                    FC10WhatsappActivity activity = (FC10WhatsappActivity) owner.activity;
                    Handler uiHandler = activity.handler;
                    if (uiHandler != null) {
                        // The message is sent only when the activity has a handler, but the state
                        // is set to 5 either way.
                        uiHandler.sendEmptyMessage(4096);
                    }
                    activity.createModel().setState(5);
                    return;
                }
                case 1: {
                    JunkCleanWorker.ItemRemover remover = (JunkCleanWorker.ItemRemover) this.payload;
                    JunkCleanWorker junkWorker = remover.getWorker();
                    // Passes the worker's current totalSize and the flag stored in the remover.
                    junkWorker.onCleanFinished(junkWorker.totalSize, remover.success);
                    return;
                }
                case 2: {
                    DuplicateFilePresenter presenter = ((DuplicateFilePresenter.ScanResultCallback) this.payload).getPresenter();
                    // The group count is passed as a decimal string, for example "3" for three
                    // groups.
                    presenter.showScanResults("" + presenter.repeatFileClear.getRepeatFileGroups().size(), false);
                    return;
                }
                // Type 3 is the value WhatsAppCleanWorker.loadData passes, but any unlisted type
                // also lands here.
                default:
                    // Task type 3: run background task to scan WhatsApp data
                    WhatsAppCleanWorker worker = (WhatsAppCleanWorker) this.payload;
                    ProfessionalClearManager scanner =  worker.scanner;
                    ProfessionalApp whatsAppInfo = worker.whatsAppInfo;
                    // The result is stored on the shared scanner, where later code reads it back
                    // through the same field.
                    scanner.categories = scanner.clearImpl.scanApp(whatsAppInfo);
                    MutableLiveData<List<ProfessionalCategory>> categorys = worker.activity.createModel().categories;
                    List<ProfessionalCategory> categories = worker.scanner.categories;
                    if (categories == null) {
                        categories = new ArrayList<>();
                    }
                    // postValue is used because this branch runs on a background thread; a null
                    // scan result is replaced by an empty list so that observers never receive
                    // null.
                    categorys.postValue(categories);
                    return;
            }
        }
    }
