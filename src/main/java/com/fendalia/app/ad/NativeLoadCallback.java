/*
 * Carries one step of AdManager's native load walk: the stored index and list let onFailure resume
 * at the next entry, while onSuccess ends the walk and tells native listeners on the main thread.
 */
package com.fendalia.app.ad;

import android.content.Context;

import com.mellenex.support.AdEventListener;
import com.mellenex.support.AdLoadedRunnable;
import com.mellenex.support.AdLoadCallback;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class NativeLoadCallback implements AdLoadCallback {
    private final int index;
    private final Context context;
    private final AdManager manager;
    private final String placement;
    private final List list;

    public NativeLoadCallback(int index, Context context, AdManager adManager, String placement, List list) {

        manager = adManager;
        this.placement = placement;
        this.context = context;
        this.list = list;
        this.index = index;

    }


    @Override
    public final void onFailure() {
        // Past the list end recuLoadNative just returns, so the last failure ends the walk with no
        // listener called.
        int nextIndex = index + 1;


        manager.recuLoadNative(context, list, placement, nextIndex);
    }
    @Override
    public final void onSuccess() {

        Logger.debugJoined("ADManager", "Native ad is loaded:" + placement);
        ArrayList nativeLoadedListeners = this.manager.nativeLoadedListeners;
        String scene = this.placement;
        if (nativeLoadedListeners != null && nativeLoadedListeners.size() > 0) {
            Iterator it = nativeLoadedListeners.iterator();
            while (it.hasNext()) {
                AdEventListener adEventListener = (AdEventListener) it.next();
                if (adEventListener != null) {
                    // Native loads post code 1; insert uses 0 and banner 2, and null listeners are
                    // skipped.
                    this.manager.mainHandler.post(new AdLoadedRunnable(adEventListener, scene, 1));
                }
            }
        }
    }

}
