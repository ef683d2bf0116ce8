package com.mellenex.support;

import com.google.firebase.remoteconfig.internal.a;
import com.google.firebase.remoteconfig.internal.b;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * Reads remote config values from a cache: activated configs win over defaults (the callers pick
 * the order).
 */
public class ConfigStore {
    public final a activeConfig;
    public final a defaultConfig;

    public ConfigStore(a activeConfig, a defaultConfig) {
        this.activeConfig = activeConfig;
        this.defaultConfig = defaultConfig;
    }

    /**
     * The string value of the key in the cache, or null when the cache has no container or no
     * such key.
     */
    public static String getValue(a cache, String key) {
        JSONObject configs = configsOf(cache);
        if (configs == null || !configs.has(key)) {
            return null;
        }
        return configs.optString(key, null);
    }

    public static Set<String> getKeys(a cache) {
        JSONObject configs = configsOf(cache);
        if (configs == null) {
            return Collections.emptySet();
        }
        Set<String> keys = new HashSet<>();
        Iterator<String> it = configs.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        return keys;
    }

    public static b getMetadata(a cache) {
        return cache == null ? null : cache.container;
    }

    /**
     * Notes that an activated value was read (for experiments; nothing to do here).
     */
    public void setActive(b container, String key) {
    }

    private static JSONObject configsOf(a cache) {
        if (cache == null) {
            return null;
        }
        b container = cache.container;
        return container == null ? null : container.a;
    }
}
