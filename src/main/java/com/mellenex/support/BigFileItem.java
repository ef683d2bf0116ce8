package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a big-file file row (item_scan_file_level2): file icon, name, size and check
 * box. Rows of this type open the file dialog when tapped.
 */
public abstract class BigFileItem extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView size;
    @NonNull
    public final ImageView check;

    public BigFileItem(Object bindingComponent, View root, ImageView icon, TextView title, TextView size, ImageView check) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.size = size;
        this.check = check;
    }
}
