/*
 * Continues an insert load walk: failure retries the manager's walk at the next index, success
 * ends it and notifies insertListeners.
 */
package com.fendalia.app.ad;

import android.content.Context;

import com.mellenex.support.AdLoadCallback;
import com.fendalia.lib.log.Logger;

import java.util.List;

class InsertLoadCallback implements AdLoadCallback {
    private final int index;
    private final Context context;
    private final AdManager manager;
    private final String placement;
    private final List list;
    public InsertLoadCallback(int index, Context context, AdManager adManager, String placement, List list) {
        this.index = index;
        this.context = context;
        manager = adManager;
        this.placement = placement;
        this.list = list;
    }


    @Override
    public final void onFailure() {
        manager.recuLoadInsert(context, list, placement, index + 1);
    }

    @Override
    public final void onSuccess() {
        Logger.debugJoined("ADManager", "Insert is loaded:" + placement);
        // The shared static helper posts code 0 to each insert listener.
        AdManager.notifyInsertLoaded(manager,placement);
    }
}
