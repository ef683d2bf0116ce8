/*
 * Keeps the virus result screen's views as final fields of a data binding: the banner container,
 * the findings list, the action button and the toolbar. The constructor stores each view and
 * declares no observed fields.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the virus result screen: banner container, findings list, "fix all" button, toolbar.
 */
public abstract class BaseRiskBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView actionButton;
    /**
     * The toolbar is held only as its root View, so its inner views are not reached through this
     * binding.
     */
    @NonNull
    public final View toolbar;

    public BaseRiskBinding(Object component, View root, FrameLayout frameContainer, RecyclerView recyclerView, TextView actionButton, View toolbar) {
        // A local field count of zero means this binding tracks no observable variables of its
        // own.
        super(component, root, 0);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
