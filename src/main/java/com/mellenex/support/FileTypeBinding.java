package com.mellenex.support;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the open-as dialog: a title and the list of file types.
 */
public abstract class FileTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    public FileTypeBinding(Object bindingComponent, View root, TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
