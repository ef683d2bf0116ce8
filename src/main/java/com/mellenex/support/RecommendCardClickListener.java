package com.mellenex.support;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Click on a result-page recommendation card: mode 0 is the whole row, mode 1 its action button.
 * Both open the card's function.
 */
public final class RecommendCardClickListener implements View.OnClickListener {
    public final RecommendItem item;
    public final ViewDataBinding binding;
    public final int mode;

    public RecommendCardClickListener(RecommendItem item, ViewDataBinding binding, int mode) {
        this.item = item;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        item.onClick();
    }
}
