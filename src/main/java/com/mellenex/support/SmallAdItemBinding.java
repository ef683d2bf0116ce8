package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_result_small_ad: the row's root and the frame a native ad is put in.
 */
public abstract class SmallAdItemBinding extends ViewDataBinding {
    public final View root;
    public final FrameLayout adContainer;

    public SmallAdItemBinding(Object component, View root, FrameLayout adContainer) {
        super(component, root, 0);
        this.root = root;
        this.adContainer = adContainer;
    }
}
