package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The name the binder mapper uses for layout_file_recyclerview_scan_result; the binding itself is
 * ScanResultFooterBinding.
 */
public class LayoutFileRecyclerviewScanResultBinding extends ScanResultFooterBinding {
    public LayoutFileRecyclerviewScanResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
