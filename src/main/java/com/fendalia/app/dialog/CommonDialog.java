/*
 * Generic dialog driven by a DialogParams object. The builder fills one shared params instance,
 * build wraps it in a CommonDialog, and setupView hands it to the data binding and attaches
 * whichever button and key listeners it carries. Dismiss listeners from the same params are called
 * from onDismiss. When the dialog was made with the no-argument constructor, dialogData is null
 * and setupView dismisses at once.
 */
package com.fendalia.app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.CommonBinding;
import com.mellenex.support.DialogParams;

public class CommonDialog extends BaseDialog<CommonBinding> {
    /**
     * Null when the no-argument constructor is used. That is the constructor the fragment
     * framework calls when it recreates the dialog, so a recreated instance closes itself in
     * setupView.
     */
    public DialogParams dialogData;

    public CommonDialog() {
    }

    public CommonDialog(DialogParams data) {
        dialogData = data;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public final void setupView(Bundle savedInstanceState) {
        DialogParams params = dialogData;
        if (params == null) {
            dismiss();
            return;
        }
        binding.setParams(params);
        // Each button listener is set only when present, so a null listener leaves that button
        // without a listener from this class.
        View.OnClickListener positiveListener = params.positiveListener;
        if (positiveListener != null) {
            binding.positiveButton.setOnClickListener(positiveListener);
        }
        View.OnClickListener negativeListener = params.negativeListener;
        if (negativeListener != null) {
            binding.negativeButton.setOnClickListener(negativeListener);
        }
        View.OnClickListener neutralListener = params.neutralListener;
        if (neutralListener != null) {
            binding.neutralButton.setOnClickListener(neutralListener);
        }
        // Only one key listener is installed, chosen in the order keyListener, then onKeyListener,
        // then onCancel. For example, when only onCancel is set, it becomes the key listener.
        DialogInterface.OnKeyListener keyListener = params.keyListener != null ? params.keyListener
                : params.onKeyListener != null ? params.onKeyListener : params.onCancel;
        if (keyListener != null) {
            getDialog().setOnKeyListener(keyListener);
        }
        // With cancel turned off, back presses and outside touches no longer close the dialog by
        // themselves; only the chosen key listener can react to keys.
        setCancelable(false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's dismiss listener runs after the fragment's own handling.
        if (dialogData != null) {
            // Both dismiss listener fields are called when set, onDismissListener first and
            // dismissListener second.
            if (dialogData.onDismissListener != null) {
                dialogData.onDismissListener.onDismiss(dialog);
            }
            if (dialogData.dismissListener != null) {
                dialogData.dismissListener.onDismiss(dialog);
            }
        }
    }

    /** The same builder under its short name, plus the "don't show again" check box. */
    public static class Builder extends CommonDialogBuilder {
        public final void showCheckBox() {
            data.showCheckBox = true;
        }
    }

    public static class CommonDialogBuilder {
        /**
         * Every setter writes into this one instance, and build hands the same reference to the
         * dialog, so builder calls made after build still change the built dialog.
         */
        public final DialogParams data = new DialogParams();
        /** Same object as data (callers use both names). */
        public final DialogParams params = data;

        public final CommonDialog build() {
            return new CommonDialog(data);
        }

        public final void setPositiveButton(String positiveText, View.OnClickListener listener) {
            data.positiveText = positiveText;
            data.positiveListener = listener;
        }

        public final void setNegativeButton(String s, View.OnClickListener onClick) {
            data.negativeText = s;
            data.negativeListener = onClick;
        }

        public final void setConfirmColor() {
            // Reads the color through the application context held by AppContextHolder, so that
            // context must be set before this is called.
            data.confirmColor = ContextCompat.getColor(AppContextHolder.appContext, R.color.color_F12E2E);
        }
    }
}
