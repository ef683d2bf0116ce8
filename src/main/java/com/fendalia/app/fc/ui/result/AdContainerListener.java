/*
 * Shows or collapses a small ad item once its load ends. On success it picks the ad badge image by
 * the locale's layout direction, brings the badge to the front, and sizes the root to the parent's
 * width and its content's height. On failure it shrinks the root to zero size and hides it.
 */
package com.fendalia.app.fc.ui.result;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import com.ludashi.clean.R;
import com.mellenex.support.SmallAdItemBinding;
import com.mellenex.support.LoadCallback;

import java.util.Locale;

class AdContainerListener implements LoadCallback {

    public final SmallAdItemBinding view;

    public AdContainerListener(SmallAdItemBinding adContainerBinding) {
        this.view = adContainerBinding;
    }

    @Override
    public final void onSuccess() {
        SmallAdItemBinding binding = this.view;
        // The badge view is optional; when the layout has no icon_ad_sign, only the sizing and the
        // visibility change.
        ImageView imageViews = (ImageView) binding.root.findViewById(R.id.icon_ad_sign);
        if (imageViews != null) {
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                imageViews.setImageResource(R.mipmap.ic_sign_of_ad_right);
            } else {
                imageViews.setImageResource(R.mipmap.ic_sign_of_ad);
            }
            imageViews.bringToFront();
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.root.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and -1 is MATCH_PARENT.
        marginLayoutParams.height = -2;
        marginLayoutParams.width = -1;
        binding.root.setLayoutParams(marginLayoutParams);
        binding.root.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure() {
        SmallAdItemBinding binding = this.view;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.root.getLayoutParams();
        marginLayoutParams.height = 0;
        marginLayoutParams.width = 0;
        binding.root.setLayoutParams(marginLayoutParams);
        binding.root.setVisibility(View.GONE);
    }
}
