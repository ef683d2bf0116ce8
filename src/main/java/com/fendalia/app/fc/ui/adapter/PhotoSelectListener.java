/*
 * Toggles one similar photo's selection from its checkbox.
 */
package com.fendalia.app.fc.ui.adapter;

import android.widget.CompoundButton;

import com.mellenex.support.PhotoSimilarItem;

class PhotoSelectListener implements CompoundButton.OnCheckedChangeListener {

    public final SimilarPhotoAdapter adapter;
    public final PhotoSimilarItem photo;

    public PhotoSelectListener(SimilarPhotoAdapter adapter, PhotoSimilarItem photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is false when the check state is set in code, such as during binding, so only
        // touch-driven changes reach selectItem, which gets the inverse of the photo's stored
        // flag.
        if (buttonView.isPressed()) {
            boolean isSelected = photo.selected;
            adapter.photoSimilar.selectItem(photo, !isSelected);
        }
    }
}
