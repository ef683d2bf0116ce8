/*
 * Continues a banner load walk of AdManager: one instance is created per tried entry and remembers
 * its index, and the adapter reports the load outcome to it.
 */
package com.fendalia.app.ad;

import android.content.Context;

import com.mellenex.support.AdEventListener;
import com.mellenex.support.AdLoadedRunnable;
import com.mellenex.support.AdLoadCallback;
import com.fendalia.lib.log.Logger;

import java.util.Iterator;
import java.util.List;

class BannerLoadCallback implements AdLoadCallback {
    private final int index;
    private final Context context;
    private final AdManager manager;
    private final String placement;
    private final List list;

    public BannerLoadCallback(int index, Context context, AdManager adManager, String placement, List list) {

        this.index = index;
        this.context = context;
        manager = adManager;
        this.placement = placement;
        this.list = list;
    }

    @Override
    public final void onFailure() {
        // Failure moves the walk to the next entry; success below ends it.
        manager.recuLoadBanner(context, list, placement, index + 1);
    }

    @Override
    public final void onSuccess() {
        Logger.debugJoined("ADManager", "Banner ad is Loaded: " + this.placement);
        if (!manager.bannerListeners.isEmpty()) {
            Iterator<AdEventListener> it = manager.bannerListeners.iterator();
            String scene = this.placement;
            while (it.hasNext()) {
                AdEventListener listener = it.next();
                // Each banner listener gets an AdLoadedRunnable with code 2 on the main thread;
                // entries are not null-checked here.
                manager.mainHandler.post(new AdLoadedRunnable(listener, scene, 2));
            }
        }
    }
}
