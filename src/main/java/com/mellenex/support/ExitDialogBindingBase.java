package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.dialog.ExitDialog;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Binding of the exit dialog: the recommended-function card (icon, message, primary and
 * secondary buttons, bound from the view model) and the native-ad container.
 */
public abstract class ExitDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final FrameLayout adContainer;

    @Nullable
    public ExitDialogViewModel viewModel;
    @Nullable
    public ExitDialog dialog;
    /** The native ad kept for this dialog (it is shown into adContainer by the ad manager). */
    @Nullable
    public NativeAd ad;

    public ExitDialogBindingBase(Object bindingComponent, View root, TextView primaryButton, TextView secondaryButton,
                                 ImageView iconView, TextView messageView, FrameLayout adContainer) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.messageView = messageView;
        this.adContainer = adContainer;
    }

    public abstract void setDialog(@Nullable ExitDialog dialog);

    public abstract void setViewModel(@Nullable ExitDialogViewModel viewModel);

    public void setAd(@Nullable NativeAd ad) {
        this.ad = ad;
    }
}
