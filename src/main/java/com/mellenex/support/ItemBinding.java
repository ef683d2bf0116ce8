/*
 * Data-binding base that stores one content view beside the root and declares zero observable
 * fields to ViewDataBinding.
 */
package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    public ItemBinding(Object _bindingComponent, View _root, View contentView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }
}
