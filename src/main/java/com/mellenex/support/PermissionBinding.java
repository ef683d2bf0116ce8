/*
 * Data-binding base for the notification-permission dialog that exposes its four views as fields.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the notification-permission dialog: message, description, allow button and close button.
 */
public abstract class PermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final View secondaryButton;

    /**
     * The 0 is ViewDataBinding's count of observable fields; secondaryButton is typed as a plain
     * View, so its layout may use any view for it.
     */
    public PermissionBinding(Object bindingComponent, View root, TextView messageView, TextView secondaryLabel, TextView primaryButton, View secondaryButton) {
        super(bindingComponent, root, 0);
        this.messageView = messageView;
        this.secondaryLabel = secondaryLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
