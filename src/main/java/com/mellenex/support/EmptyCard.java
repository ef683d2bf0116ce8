/*
 * Placeholder recommendation item of type 1. It is always available, returns zero for every
 * resource id and for the function code, and its click does nothing.
 */
package com.mellenex.support;

public class EmptyCard implements RecommendItem {
    @Override
    public final int getMessageRes() {
        return 0;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final int getItemType() {
        return 1;
    }

    @Override
    public final int getFuncCode() {
        return 0;
    }

    @Override
    public final int getIconRes() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final int getButtonTextRes() {
        return 0;
    }

    @Override
    public final void onClick() {

    }
}
