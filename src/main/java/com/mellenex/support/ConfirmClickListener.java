package com.mellenex.support;

import android.view.View;

import com.fendalia.app.dialog.ConfirmDialog;

/**
 * Button clicks of ConfirmDialog. kind 0 is the cancel side (negativeListener), 1 the confirm
 * button and 2 the single wide button (both positiveListener). The dialog closes after the
 * listener runs.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int kind;

    public ConfirmClickListener(ConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = kind == 0 ? dialog.negativeListener : dialog.positiveListener;
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
    }
}
