package com.mellenex.support;

/**
 * The default native ad slot of the result list (item type 1). It opens nothing.
 */
public class NativeAdCard implements RecommendItem {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getFuncCode() {
        return 2000;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public int getMessageRes() {
        return 0;
    }

    @Override
    public int getButtonTextRes() {
        return 0;
    }

    @Override
    public void onClick() {
    }
}
