/*
 * Keeps a confirm dialog's views as final fields: title, message, icon, a confirm and cancel pair,
 * and a single wide button. The constructor stores each view and declares no observed fields to
 * the ViewDataBinding base.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the confirm dialog: title, icon, message, confirm/cancel buttons and the single wide button.
 */
public abstract class ConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;
    /**
     * This button is held apart from the confirm and cancel pair. This class does not choose which
     * of them is visible.
     */
    @NonNull
    public final TextView singleButton;

    public ConfirmBinding(Object bindingComponent, View root, TextView titleView, TextView messageView, ImageView iconView, TextView confirmButton, TextView cancelButton, TextView singleButton) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.messageView = messageView;
        this.iconView = iconView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.singleButton = singleButton;
    }
}
