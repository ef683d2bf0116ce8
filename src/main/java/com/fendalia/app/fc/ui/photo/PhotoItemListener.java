package com.fendalia.app.fc.ui.photo;

import com.mellenex.support.PhotoAdapter;
import com.mellenex.support.PhotoGroup;

/**
 * Each checkbox toggle redraws the whole list and re-evaluates the save button, so the button
 * always tracks the current selection.
 */
class PhotoItemListener implements PhotoAdapter.OnCheckListener {

    public final FC15PhotoCompressActivity activity;

    public PhotoItemListener(FC15PhotoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PhotoGroup group) {
        activity.viewModel.toggleGroup(group);
        activity.adapter.notifyDataSetChanged();
        activity.refreshSaveButton();
    }

    @Override
    public final void onStatus(pritania.sdk.entry.c imageInfo, PhotoGroup group) {
        activity.viewModel.toggleItem(imageInfo, group);
        activity.adapter.notifyDataSetChanged();
        activity.refreshSaveButton();
    }
}
