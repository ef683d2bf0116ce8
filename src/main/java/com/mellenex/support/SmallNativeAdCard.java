package com.mellenex.support;

/**
 * The small native ad slot of the result list (item type 2). It opens nothing.
 */
public class SmallNativeAdCard implements RecommendItem {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getFuncCode() {
        return 2001;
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
