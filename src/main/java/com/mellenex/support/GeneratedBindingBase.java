/*
 * Holds the card's two texts, its item layout and its thumbnail grid as final fields, so code that
 * binds a category card can fill them directly.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One similar-photo category card (layout layout_photo_type): type label, size, thumbnail grid.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View itemLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views arrive already found, and the 0 tells ViewDataBinding there are no observable
     * fields to track.
     */
    public GeneratedBindingBase(Object bindingComponent, View root, TextView tvType, TextView tvSize, View itemLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.tvType = tvType;
        this.tvSize = tvSize;
        this.itemLayout = itemLayout;
        this.recyclerView = recyclerView;
    }
}
