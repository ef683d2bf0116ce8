package com.mellenex.support;

import android.view.View;

/**
 * Click listener of a binding that forwards its source id to the binding's handler.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickHandler {
        void onClick2(int sourceId);
    }

    public final ClickHandler handler;
    public final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler.onClick2(sourceId);
    }
}
