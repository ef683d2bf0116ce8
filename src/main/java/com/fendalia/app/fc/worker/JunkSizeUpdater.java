package com.fendalia.app.fc.worker;

import androidx.lifecycle.MutableLiveData;

import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.JunkCategoryItem;
import com.mellenex.support.LiveDataHolder;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;

import java.util.List;

/**
 * Runs once per adapter index: adds that item's size to the worker's running total, updates the
 * size shown on screen, and starts cleaning after the last entry.
 */
class JunkSizeUpdater implements Runnable {
    public final JunkCleanWorker cleaner;
    public final int index;

    public JunkSizeUpdater(JunkCleanWorker cleaner, int index) {
        this.cleaner = cleaner;
        this.index = index;
    }

    @Override
    public final void run() {
        JunkCleanWorker w = this.cleaner;

        List items = ((FC1JunkCleanActivity) w.activity).adapter.items;
        // An index past the end of the adapter list gives null, and then the run does nothing at
        // all.
        JunkCategoryItem junkItem = index < items.size() ? (JunkCategoryItem) items.get(index) : null;


        if (junkItem != null) {
            // The total keeps growing across runs, so the shown size is the sum of every item
            // handled so far.
            w.shownJunkSize += junkItem.size;
            BaseFunctionActivity activity = w.activity;
            LiveDataHolder model = (LiveDataHolder) ((FC1JunkCleanActivity) activity).model;
            String[] formatted = FormatUtils.getFormatSizeSource(w.shownJunkSize);
            if (model.sizeValue == null) {
                (model.sizeValue = new MutableLiveData<>()).setValue("0");
            }
            model.sizeValue.setValue(formatted[0]);
            if (model.sizeUnit == null) {
                (model.sizeUnit = new MutableLiveData<>()).setValue("KB");
            }
            model.sizeUnit.setValue(formatted[1]);
            ((FC1JunkCleanActivity) activity).adapter.notifyItemChanged(index);
            // The last index is checked against junkByType, not the adapter list, so cleaning
            // starts only when index reaches the final junkByType entry.
            if (index == w.junkByType.size() - 1) {
                w.startClean();
            }
        }
    }
}
