/*
 * Confirmation dialog whose texts, icon visibility, style and listeners are set as public fields
 * before it is shown. setupView copies them into the bound views and wires clicks through
 * ConfirmClickListener. Style 8 swaps the confirm button for a single wide button. A dismiss
 * listener, if any, runs after the fragment's own dismiss handling.
 */
package com.fendalia.app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ludashi.clean.R;
import com.mellenex.support.ConfirmBinding;
import com.mellenex.support.ConfirmClickListener;
import com.mellenex.support.DialogKeyListener;

import java.util.Locale;

public class ConfirmDialog extends BaseDialog<ConfirmBinding> {

    public static final int DEFAULT_STYLE;
    public String message;
    public String negativeText;
    public String positiveText;
    public String title;
    /** Visibility of the dialog's icon (View.VISIBLE, GONE...). */
    public int iconVisibility = View.VISIBLE;

    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Only the value 8 changes the button layout; any other value leaves the confirm and cancel
     * buttons as laid out.
     */
    public int style = 0;

    static {
        DEFAULT_STYLE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public final void setupView(Bundle savedInstanceState) {
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogKeyListener(this, 0));

        // set view
        binding.titleView.setText(title);
        binding.confirmButton.setText(positiveText);
        // The single button gets the same positive text, so style 8 shows the same label as the
        // confirm button it replaces.
        binding.singleButton.setText(positiveText);
        binding.messageView.setText(message);
        binding.cancelButton.setText(negativeText);
        binding.iconView.setVisibility(iconVisibility);

        if (style == 8) {
            // 隐藏主按钮，显示单个大按钮
            binding.confirmButton.setVisibility(View.GONE);
            binding.singleButton.setVisibility(View.VISIBLE);
        }

        // For the Indonesian locale code "in", the title and confirm texts drop to 15 sp.
        if (TextUtils.equals(Locale.getDefault().getLanguage().trim(), "in")) {
            binding.titleView.setTextSize(15);
            binding.confirmButton.setTextSize(15);
        }


        // Title and cancel share click mode 0, while confirm and the single button use modes 1 and
        // 2; what each mode does is decided inside ConfirmClickListener.
        binding.titleView.setOnClickListener(new ConfirmClickListener(this, 0));
        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this, 1));
        binding.singleButton.setOnClickListener(new ConfirmClickListener(this, 2));
        binding.cancelButton.setOnClickListener(new ConfirmClickListener(this, 0));
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);

    }
}
