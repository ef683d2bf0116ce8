/*
 * Updates the result page's big native ad area when the ad load ends. Success sets the badge that
 * matches the locale and shows the ad container, the close button and the ad layout. It also hides
 * the loading layout and cancels closeTask, which ResultAnimationListener schedules with the ad
 * timeout. Failure hides only the ad layout and the close button.
 */
package com.fendalia.app.fc.ui.result;

import android.view.View;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import com.ludashi.clean.R;
import com.mellenex.support.ResultPageBindingBase;
import com.mellenex.support.LoadCallback;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.Locale;

class NativeAdLoadListener implements LoadCallback {

    public final FCResultActivity activity;

    public NativeAdLoadListener(FCResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        FCResultActivity resultActivity = this.activity;
        ImageView imageViews = (ImageView) ((ResultPageBindingBase) resultActivity.binding).adContainer.findViewById(R.id.icon_ad_sign);
        if (imageViews != null) {
            // Right-to-left locales get the _right variant of the badge image.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                imageViews.setImageResource(R.mipmap.ic_sign_of_ad_right);
            } else {
                imageViews.setImageResource(R.mipmap.ic_sign_of_ad);
            }
            imageViews.bringToFront();
        }
        ((ResultPageBindingBase) resultActivity.binding).adContainer.setVisibility(View.VISIBLE);
        ((ResultPageBindingBase) resultActivity.binding).adCloseButton.bringToFront();
        ((ResultPageBindingBase) resultActivity.binding).adCloseButton.setVisibility(View.VISIBLE);
        ((ResultPageBindingBase) resultActivity.binding).adLayout.setVisibility(View.VISIBLE);
        ((ResultPageBindingBase) resultActivity.binding).adLoadingLayout.setVisibility(View.GONE);
        resultActivity.viewModel.getClass();
        // Cancelling closeTask stops the delayed task posted with the loading UI, so it no longer
        // runs once the ad has loaded.
        ThreadUtils.cancel(resultActivity.closeTask);
    }

    @Override
    public final void onFailure() {
        FCResultActivity resultActivity = this.activity;
        ((ResultPageBindingBase) resultActivity.binding).adLayout.setVisibility(View.GONE);
        ((ResultPageBindingBase) resultActivity.binding).adCloseButton.setVisibility(View.GONE);
    }
}
