package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.fc.ui.FC1JunkCleanActivity;

/**
 * Data binding base for the junk-clean screen; the generated subclass implements the two setters.
 */
public abstract class JunkCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The layout variables, changed only through setViewModel and setActivity so the bound views
     * refresh.
     */
    @Bindable
    public JunkCleanViewModel viewModel;

    @Bindable
    public FC1JunkCleanActivity activity;

    public JunkCleanBinding(Object _bindingComponent, View _root, ImageView iconView, ProgressBar progressBar, TextView titleText, TextView subtitleText) {
        // The third argument is the local observable field count; zero means the base tracks none.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable JunkCleanViewModel viewModel);

    public abstract void setActivity(@Nullable FC1JunkCleanActivity activity);
}
