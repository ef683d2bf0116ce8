package com.mellenex.support;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The empty-state view (layout view_empty): root is shown when a list is empty.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView emptyText;

    public EmptyStateBinding(Object bindingComponent, View root, TextView emptyText) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.emptyText = emptyText;
    }
}
