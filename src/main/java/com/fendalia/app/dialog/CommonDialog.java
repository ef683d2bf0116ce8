package com.fendalia.app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.CommonBinding;
import com.mellenex.support.DialogParams;

/**
 * Generic dialog driven entirely by DialogParams, usually made through CommonDialogBuilder.
 */
public class CommonDialog extends BaseDialog<CommonBinding> {
    public DialogParams dialogData;

    /**
     * Used when the fragment is recreated. dialogData is then null, so setupView closes the
     * dialog.
     */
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
        // Without params there is nothing to show, so close at once.
        if (params == null) {
            dismiss();
            return;
        }
        binding.setParams(params);
        View.OnClickListener positiveListener = params.positiveListener;
        // A button with no listener in params gets no click listener from this method.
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
        DialogInterface.OnKeyListener keyListener = params.keyListener;
        if (keyListener != null) {
            getDialog().setOnKeyListener(keyListener);
        }
        setCancelable(false);
    }

    /**
     * build() hands over the same data object every time, so setter calls after build also change
     * dialogs already built.
     */
    public static class CommonDialogBuilder {
        public final DialogParams data = new DialogParams();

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

        /**
         * The red colour is resolved from the application context, so it can run before any dialog
         * view exists.
         */
        public final void setConfirmColor() {
            data.confirmColor = ContextCompat.getColor(AppContextHolder.appContext, R.color.color_F12E2E);
        }
    }
}
