/*
 * Runs one ad click on the main thread: it casts arg by type, logs the click with the owner's
 * scene or ad unit, and tells AdManager's listeners which scene was clicked.
 */
package com.fendalia.app.ad.factory.item;

import com.mellenex.support.SpanUtils;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;

/**
 * Handles ad clicks on the main thread. type decides the class of arg: AdmobItem for
 * TYPE_ADMOB_BANNER, MaxAdProvider.MaxNativeListener for TYPE_MAX_NATIVE, and
 * MaxAdProvider.BannerListener for any other value.
 */
public final class ClickTask implements Runnable {

    /**
     * Callers choose the code.
     */
    public static final int TYPE_ADMOB_BANNER = 0;
    public static final int TYPE_MAX_NATIVE = 1;

    public final int type;
    public final Object arg;

    public ClickTask(Object arg, int type) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public void run() {
        // default is listed first, but the switch still matches the named cases first; an arg of
        // the wrong class throws ClassCastException here.
        switch (type) {
            default:
                // any other type is a MAX banner click
                MaxAdProvider.BannerListener bannerListener = (MaxAdProvider.BannerListener) arg;
                Logger.debugJoined("ADManager", SpanUtils.appendTwo(new StringBuilder(), bannerListener.owner.scene,
                        " max_banner_clicked"));
                AdManager.getInstance().notifyAdListeners(bannerListener.owner.scene);
                break;
            case TYPE_MAX_NATIVE:
                MaxAdProvider.MaxNativeListener listener = (MaxAdProvider.MaxNativeListener) arg;
                Logger.debugJoined("ADManager", listener.owner.buildLabel("max_a_native_clicked"),
                        listener.owner.posId);
                AdManager.getInstance().notifyAdListeners(listener.owner.scene);
                break;
            case TYPE_ADMOB_BANNER:
                AdmobItem owner = (AdmobItem) arg;
                Logger.debugJoined("ADManager", "ADMOB_BANNER_CLICK AdId=" + owner.posId + owner.scene);
                AdManager.getInstance().notifyAdListeners(owner.scene);
                break;
        }
    }
}
