/*
 * Shows the given banner container when a load callback reports success, and hides it with GONE,
 * which also frees its layout space, on failure.
 */
package com.fendalia.app.fc.ui;

import android.view.View;
import android.view.ViewGroup;

import com.mellenex.support.LoadCallback;

class BannerVisibilityListener implements LoadCallback {
    private final ViewGroup container;

    public BannerVisibilityListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onSuccess() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure() {
        container.setVisibility(View.GONE);
    }
}
