/*
 * Reacts to selection changes in the compress group list. Each handler first toggles the group or
 * the single item in the view model, then redraws the adapter, then calls refreshSaveButton, in
 * that order.
 */
package com.fendalia.app.fc.ui.photo;

import pritania.sdk.entry.ImageInfo;
import com.mellenex.support.CompressGroupAdapter;
import com.mellenex.support.CompressGroup;

class PhotoItemListener implements CompressGroupAdapter.GroupActionListener {

    public final FC15PhotoCompressActivity activity;

    public PhotoItemListener(FC15PhotoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectAllClick(CompressGroup group) {
        activity.viewModel.toggleGroup(group);
        activity.adapter.notifyDataSetChanged();
        activity.refreshSaveButton();
    }

    @Override
    public final void onChildChecked(ImageInfo imageInfo, CompressGroup group) {
        activity.viewModel.toggleItem(imageInfo, group);
        activity.adapter.notifyDataSetChanged();
        activity.refreshSaveButton();
    }
}
