/*
 * Carries one step of the open-ad load walk started by loadOpenAd, resuming it at the next entry
 * on failure.
 */
package com.fendalia.app.ad;

import android.content.Context;

import com.mellenex.support.AdLoadCallback;
import com.fendalia.lib.log.Logger;

import java.util.List;

class OpenAdLoadCallback implements AdLoadCallback {
    private final int index;
    private final Context context;
    private final AdManager manager;
    private final String placement;
    private final List list;
    public OpenAdLoadCallback(int index, Context context, AdManager adManager, String placement, List list) {
        this.index = index;
        this.context = context;
        manager = adManager;
        this.placement = placement;
        this.list = list;
    }


    @Override
    public final void onFailure() {
        manager.recuLoadOpenAd(context, list, placement, index + 1);
    }

    @Override
    public final void onSuccess() {
        Logger.debugJoined("ADManager", "OpenAd广告加载完毕：" + placement);
        // Open-ad loads reuse the insert notification path, so insertListeners hear about them
        // with code 0.
        AdManager.notifyInsertLoaded(this.manager,placement);
    }
}
