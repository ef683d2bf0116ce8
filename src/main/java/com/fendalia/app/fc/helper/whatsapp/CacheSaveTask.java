/*
 * Background task that runs the cleaning SDK's update and, only when doUpdate returns 1, stores
 * its string as both key and value in the owner's cached map. It then rewrites the owner's
 * preference store from that whole map; the helper passes the current language tag as that string.
 */
package com.fendalia.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.mellenex.support.PreferenceStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class CacheSaveTask implements Runnable {
    public final WhatsAppLocaleHelper owner;
    public final String packageName;

    public CacheSaveTask(WhatsAppLocaleHelper owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        if (ClearSDKUtils.getUpdateImpl(owner.application).doUpdate() == 1) {
            // The owner's map can be null, so one is made here before the first put.
            if (owner.cachedValues == null) {
                owner.cachedValues = new HashMap<>();
            }

            // 更新成功后记录该值, 并把全部缓存写回 SharedPreferences
            owner.cachedValues.put(packageName, packageName);
            Map<String, String> values = owner.cachedValues;
            PreferenceStore store = owner.prefStore;
            SharedPreferences.Editor editor = store.preferences.edit();
            // Clearing first makes storage an exact copy of the map, so keys missing from the map
            // are dropped from storage too.
            editor.clear();
            Iterator<String> iterator = values.keySet().iterator();

            while (iterator.hasNext()) {
                String e = iterator.next();
                editor.putString(e, values.get(e));
            }

            // apply() commits in memory at once and writes to disk asynchronously, so run() does
            // not wait on storage.
            editor.apply();
        }

    }
}
