/*
 * Abstract binding for the photo compress setting layout; the constructor hands the component and
 * root to ViewDataBinding and keeps the toolbar and the delete-original switch as final fields.
 */
package com.mellenex.support;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Photo compress setting screen (layout activity_fc15_photo_compress_setting): the delete-original switch.
 */
public abstract class PhotoCompressSettingBinding extends ViewDataBinding {
    @NonNull
    public final View toolbarView;
    @NonNull
    public final SwitchCompat switchDeleteOrigin;

    public PhotoCompressSettingBinding(Object bindingComponent, View root, View toolbarView, SwitchCompat switchDeleteOrigin) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.toolbarView = toolbarView;
        this.switchDeleteOrigin = switchDeleteOrigin;
    }
}
