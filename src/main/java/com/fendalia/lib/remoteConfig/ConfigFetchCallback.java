/*
 * Handles completion of the fetch-and-activate task chain that RemoteConfigHelper.fetchConfig
 * builds. On success it gathers every key from the shared client's active and default configs and
 * builds a value for each one, preferring the active value. It logs each key with its value,
 * stores the current time in the global config preferences so that fetchConfig's throttle window
 * starts again, and then notifies the listener. On failure it only logs, and the listener is not
 * called.
 */
package com.fendalia.lib.remoteConfig;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mellenex.support.Prefs;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.CompletionListener;
import com.mellenex.support.ConfigStore;
import com.mellenex.support.CompletionListener;
import com.mellenex.support.ConfigValue;
import com.mellenex.support.RemoteConfigClient;
import com.mellenex.support.StringConfigValue;
import com.fendalia.lib.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

class ConfigFetchCallback implements OnCompleteListener<Boolean> {

    public final CompletionListener callback;

    public ConfigFetchCallback(CompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The boolean result is only logged, and the steps after it run whether it is true or
            // false.
            boolean updated = task.getResult();

            Logger.debugJoined("ConfigHelper", "Config params updated: " + updated);

            {
                RemoteConfigClient instance = RemoteConfigHelper.getInstance().remoteConfig;

                // Collect all parameter values, preferring the active configs over the defaults
                ConfigStore configStore = instance.store;
                // A set is used so that a key found in both configs is visited only once.
                HashSet<String> allKeys = new HashSet<>();
                com.google.firebase.remoteconfig.internal.a activeConfig = configStore.activeConfig;
                allKeys.addAll(ConfigStore.getKeys(activeConfig));
                com.google.firebase.remoteconfig.internal.a defaultConfig = configStore.defaultConfig;
                allKeys.addAll(ConfigStore.getKeys(defaultConfig));
                Map<String, ConfigValue> all = new HashMap<>();

                Iterator<String> iterator = allKeys.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String str = ConfigStore.getValue(activeConfig, key);
                    ConfigValue configValue;
                    if (str != null) {
                        // Before the value is wrapped, the key is marked in the active config's
                        // metadata; the second constructor argument records the source as used
                        // here: 2 for active, 1 for default, 0 for neither.
                        configStore.setActive(ConfigStore.getMetadata(activeConfig), key);
                        configValue = new StringConfigValue(str, 2);
                    } else if ((str = ConfigStore.getValue(defaultConfig, key)) != null) {
                        configValue = new StringConfigValue(str, 1);
                    } else {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "FirebaseRemoteConfigValue", key));
                        // A key with no value in either config still gets an entry, holding an
                        // empty string.
                        configValue = new StringConfigValue("", 0);
                    }

                    all.put(key, configValue);
                }

                {
                    // The merged map is only logged here; it is neither stored nor returned.
                    for (String str : all.keySet()) {
                        ConfigValue config = all.get(str);
                        if (config != null) {
                            Logger.debugJoined("ConfigHelper", SpanUtils.builderOfTwo(str, ": ").append(config.asString()).toString());
                        }
                    }
                }



                // fetchConfig reads this timestamp, so any call within the cache window after this
                // point returns without fetching.
                Prefs.putLong("key_last_get_data_from_service_time", System.currentTimeMillis(), "__global_config__");
            }

            callback.onComplete();
        } else {
            // No timestamp is written on failure, so the next fetchConfig call fetches again
            // regardless of the window.
            Logger.debugJoined("ConfigHelper","Config params updated failed");
        }
    }


}
