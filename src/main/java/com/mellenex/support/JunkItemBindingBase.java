/*
 * Abstract binding that holds the four views of a photo cell. The views are found by the subclass
 * and handed to this constructor. The base registers no observable fields with ViewDataBinding.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One photo cell of the similar-photo list (layout item_photo_list_son): check box, thumbnail, "best" badge, selection shade.
 */
public abstract class JunkItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView badge;
    @NonNull
    public final View divider;

    public JunkItemBindingBase(Object bindingComponent, View root, CheckBox checkBox, ImageView icon, TextView badge, View divider) {
        // 0 is the count of local observable fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.icon = icon;
        this.badge = badge;
        this.divider = divider;
    }
}
