/*
 * Base for data-bound dialog fragments. onCreateView inflates the subclass layout named by
 * getLayoutId into binding, then onViewCreated calls setupView and sizes the window. So inside
 * setupView a subclass can already use binding and getDialog. Window changes a subclass makes
 * after calling super.onViewCreated override the defaults set here. Every dismiss call is routed
 * through dismissAllowingStateLoss.
 */
package com.fendalia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.mellenex.support.DensityUtils;

public abstract class BaseDialog<BINDING extends ViewDataBinding> extends DialogFragment {

    /**
     * Assigned in onCreateView and null before the view exists, so subclasses should use it only
     * from setupView onward.
     */
    public BINDING binding;

    public abstract void setupView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * False both when no dialog has been created yet and when it exists but is hidden.
     */
    public final boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public final void dismiss() {
        // The state-loss variant is used so that dismissing after the host has saved its state
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // dialog itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupView runs before the window is sized, and after the binding was inflated in
        // onCreateView.
        setupView(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.8f;
        Context context = getContext();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Width is the screen width minus a 60 dp margin. For example, on a 1080 px wide screen
        // where 60 dp is 180 px, the width is 900 px. Height follows the content.
        attributes.width = (dm != null ? dm.widthPixels : 0) - DensityUtils.dp2px(getContext(), 60.0f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        // The transparent background removes the window's own backdrop so only the bound layout is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }
}
