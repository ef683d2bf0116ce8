/*
 * Abstract base that holds the pager page's ImageView for its concrete binding.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One full-screen page of a photo pager (layout item_photo_preivew).
 */
public abstract class ItemPhotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public ItemPhotoPreviewBinding(Object bindingComponent, View root, ImageView image) {
        // Passes 0 tracked observable fields, so no field-change callbacks reach subclasses.
        super(bindingComponent, root, 0);
        this.image = image;
    }
}
