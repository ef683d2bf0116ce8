/*
 * Gives code that binds a folder header its six views as final fields: the container, the divider,
 * the arrow icon, the title, the count and the select-all text. The constructor takes them already
 * found.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Folder header of the compress list (layout item_photo_compress_group_type).
 */
public abstract class GroupItemBinding extends ViewDataBinding {
    @NonNull
    public final View container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView selectAllButton;

    public GroupItemBinding(Object bindingComponent, View root, View container, View divider, ImageView arrowIcon, TextView titleText, TextView countText, TextView selectAllButton) {
        // The 0 tells ViewDataBinding there are no observable fields to track, so no field change
        // ever triggers a rebind of this header.
        super(bindingComponent, root, 0);
        this.container = container;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.countText = countText;
        this.selectAllButton = selectAllButton;
    }
}
