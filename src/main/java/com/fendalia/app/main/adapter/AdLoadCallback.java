/*
 * Shows or hides the container of an AutoWrapLayoutBinding based on a load result. On success it
 * adds a 12dp top margin and makes the container visible. On failure it collapses the container
 * with GONE so it takes no space.
 */
package com.fendalia.app.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.mellenex.support.AutoWrapLayoutBinding;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.LoadCallback;

class AdLoadCallback implements LoadCallback {
    public final AutoWrapLayoutBinding binding;

    public AdLoadCallback(AutoWrapLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onSuccess() {
        // The cast requires the container's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2px(12);
        binding.container.setLayoutParams(layoutParams);
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure() {
        binding.container.setVisibility(View.GONE);
    }

}
