/*
 * Dialog binding base that looks up its message, extra line, three buttons and check box by id in
 * the root view. setParams then fills them from a DialogParams. Each text view shows only when its
 * text is non-empty, the extra line joins up to three params lines, and the check box writes its
 * state back into the params object. setItem lets the subclass bind the rest before pending
 * bindings run.
 */
package com.mellenex.support;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of dialog_common as CommonDialog sees it: the message, the extra line and the three
 * buttons, filled by setParams. The file-info part is bound by the subclass through setItem.
 */
public abstract class CommonBinding extends ViewDataBinding {

    public final TextView messageText;
    public final TextView extraText;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final TextView neutralButton;
    public final CheckBox checkBox;

    public DialogParams params;

    public CommonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // These views are found by id rather than passed in, so any may be null when the layout
        // lacks that id. Every use below tolerates null.
        messageText = root.findViewById(R.id.dialog_tv_message);
        extraText = root.findViewById(R.id.dialog_tv_extra);
        positiveButton = root.findViewById(R.id.dialog_btn_positive);
        negativeButton = root.findViewById(R.id.dialog_btn_negative);
        neutralButton = root.findViewById(R.id.dialog_btn_neutral);
        checkBox = root.findViewById(R.id.dialog_cb_dont_show);
    }

    public abstract void setItem(DialogParams item);

    /** Shows the texts of params now and hands them to the generated part. */
    public void setParams(DialogParams params) {
        bindText(messageText, params == null ? null : params.message);
        String extra = null;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            // Lines are joined in the order size, detail, summary, with newlines between them and
            // empty ones skipped. For example, "12 MB", no detail and "3 files" give "12 MB\n3
            // files".
            for (String line : new String[]{params.sizeText, params.detail, params.summary}) {
                if (!TextUtils.isEmpty(line)) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(line);
                }
            }
            // If params is present but every line is empty, the result is "". bindText hides that
            // the same way as null.
            extra = sb.toString();
        }
        bindText(extraText, extra);
        bindText(positiveButton, params == null ? null : params.positiveText);
        bindText(negativeButton, params == null ? null : params.negativeText);
        bindText(neutralButton, params == null ? null : params.neutralText);
        // A confirmColor of 0 means no override. Any other value recolors the negative button.
        if (params != null && params.confirmColor != 0 && negativeButton != null) {
            negativeButton.setTextColor(params.confirmColor);
        }
        if (checkBox != null) {
            // The listener captures the params of this call. A later setParams attaches a new
            // listener, so ticks go to that call's params.
            final DialogParams current = params;
            checkBox.setVisibility(params != null && params.showCheckBox ? View.VISIBLE : View.GONE);
            checkBox.setChecked(params != null && params.checkBoxChecked);
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                if (current != null) {
                    current.checkBoxChecked = checked;
                }
            });
        }
        // setItem receives the same params, which may be null. executePendingBindings then applies
        // the subclass's bindings now instead of on the next frame.
        setItem(params);
        executePendingBindings();
    }

    private static void bindText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // GONE, unlike INVISIBLE, also frees the view's space, so empty buttons and lines
        // collapse.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
