package com.mellenex.support;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Day header of the recycle bin list (layout item_recycle_parent): date and select-all.
 */
public abstract class RecycleParentBinding extends ViewDataBinding {
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView selectAll;

    public RecycleParentBinding(Object bindingComponent, View root, TextView sizeText, TextView selectAll) {
        super(bindingComponent, root, 0);
        this.sizeText = sizeText;
        this.selectAll = selectAll;
    }
}
