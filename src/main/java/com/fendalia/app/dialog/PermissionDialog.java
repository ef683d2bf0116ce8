/*
 * Non-cancelable permission prompt whose texts and two button listeners are public fields filled
 * in before it is shown; setupView copies them into the bound views.
 */
package com.fendalia.app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ludashi.clean.R;
import com.mellenex.support.DialogKeyListener;
import com.mellenex.support.PermissionBinding;

public class PermissionDialog extends BaseDialog<PermissionBinding> {
    public String hintText;
    public String primaryText;
    public String messageText;
    public String secondaryText;

    public View.OnClickListener primaryListener;
    public View.OnClickListener secondaryListener;
    public static final int DEFAULT_STYLE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public final void setupView(Bundle savedInstanceState) {
        setCancelable(false);
        // Key events are handed to DialogKeyListener with mode 2.
        getDialog().setOnKeyListener(new DialogKeyListener(this, 2));

        // set view
        binding.primaryButton.setText(primaryText);
        binding.messageView.setText(messageText);
        // The secondary text goes to secondaryLabel, while the secondary click listener is
        // attached to secondaryButton.
        binding.secondaryLabel.setText(secondaryText);

        // A null listener leaves that button without any click handler from this class.
        if (primaryListener != null) {
            binding.primaryButton.setOnClickListener(primaryListener);
        }

        if (secondaryListener != null) {
            binding.secondaryButton.setOnClickListener(secondaryListener);
        }

    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
