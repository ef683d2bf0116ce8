package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The name the binder mapper uses for item_scan_file_level1; the binding itself is
 * CleanItemBinding.
 */
public class ItemScanFileLevel1Binding extends CleanItemBinding {
    public ItemScanFileLevel1Binding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(rootView, bindingComponent);
    }
}
