/*
 * Holds the spinner and its text for a concrete binding subclass; the 0 passed to the
 * ViewDataBinding constructor means no observable fields are tracked.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ad-loading box: a spinner and its text.
 */
public abstract class AdLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView loadingText;

    public AdLoadingBinding(Object bindingComponent, View root, ProgressBar progressBar, TextView loadingText) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }
}
