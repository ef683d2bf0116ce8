/*
 * Shows a small, non-cancelable loading dialog over an 80% dim, reusing the base dialog's
 * inflation and setup path and then replacing the base window size with a fixed box.
 */
package com.fendalia.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ludashi.clean.R;
import com.mellenex.support.AdLoadingBinding;
import com.mellenex.support.DensityUtils;

public class AdLoadingDialog extends BaseDialog<AdLoadingBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_ad_loading;
    }

    @Override
    public final void setupView(Bundle savedInstanceState) {
        // Back presses and outside touches cannot close it, so it must be dismissed from code.
        setCancelable(false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Calling super first runs setupView and the base window sizing; the attributes written
        // below then replace the base's screen-wide width with a 160 by 142 dp box centered on
        // screen.
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.8f;
        attributes.width = DensityUtils.dp2px(getContext(), 160.0f);
        attributes.height = DensityUtils.dp2px(getContext(), 142.0f);
        attributes.gravity = Gravity.CENTER;
        // The transparent window background lets only the layout's own drawing show around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }
}
