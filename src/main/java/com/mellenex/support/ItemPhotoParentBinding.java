/*
 * Abstract base that holds the header's date TextView for its concrete binding.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Group header of the similar-photo list (layout item_photo_list_parent).
 */
public abstract class ItemPhotoParentBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    public ItemPhotoParentBinding(Object bindingComponent, View root, TextView dateText) {
        // The 0 means no observable fields are tracked, so subclasses never receive field changes.
        super(bindingComponent, root, 0);
        this.dateText = dateText;
    }
}
