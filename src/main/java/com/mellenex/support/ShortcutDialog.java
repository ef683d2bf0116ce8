/*
 * Builds a small confirm dialog in code instead of from a layout: a vertical column holding a
 * title, a message and a button row aligned to the end edge. All setup happens in the constructor,
 * so both buttons exist and can be wired before show.
 */
package com.mellenex.support;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ludashi.clean.R;

/**
 * Asks whether to add the WhatsApp clean shortcut to the home screen. The caller sets the
 * listeners of confirmButton and cancelButton.
 */
public class ShortcutDialog extends Dialog {
    public final Button confirmButton;
    public final Button cancelButton;

    public ShortcutDialog(Activity activity) {
        super(activity);
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px, used for all four
        // sides and the message spacing.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(R.string.txt_title_fc10_whatsapp);
        title.setTextSize(18);
        root.addView(title);
        TextView message = new TextView(activity);
        message.setText(R.string.txt_shortcut_dialog_message);
        message.setPadding(0, pad, 0, pad);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(activity);
        // Gravity.END aligns the buttons right in left-to-right layouts and mirrors them in
        // right-to-left ones.
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(activity);
        cancelButton.setText(R.string.txt_dialog_btn_cancel);
        confirmButton = new Button(activity);
        confirmButton.setText(R.string.txt_dialog_btn_confirm);
        // Cancel is added first so that confirm sits at the end edge.
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
    }
}
