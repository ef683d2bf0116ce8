/*
 * Checks RemoteConfigHelper.fetchConfig against the timestamp stored under
 * key_last_get_data_from_service_time. Zeroing the timestamp forces a fetch. The timestamp that
 * fetch writes then makes a second call skip without invoking its callback.
 */
package com.fendalia.lib.remoteConfig;

import com.mellenex.support.Prefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {

    /** A fetch completes with the in-app defaults readable; a second fetch within the cache time is skipped. */
    @Test
    public void fetchesOncePerCacheTimeAndServesTheDefaults() throws Exception {
        Prefs.putLong("key_last_get_data_from_service_time", 0L, "__global_config__");
        AtomicInteger completed = new AtomicInteger();
        // The callback counts completions; idling the main looper lets a posted completion run
        // before the count is read.
        RemoteConfigHelper.fetchConfig(completed::incrementAndGet);
        ShadowLooper.idleMainLooper();
        assertEquals(1, completed.get());
        assertTrue(Prefs.getLong("key_last_get_data_from_service_time", 0L, "__global_config__") > 0L);
        JSONObject config = new JSONObject(RemoteConfigHelper.decodeConfigString(RemoteConfigHelper.getRemoteString()));
        assertTrue(config.has("ad_open_config"));

        RemoteConfigHelper.fetchConfig(completed::incrementAndGet);
        ShadowLooper.idleMainLooper();
        // The count stays at 1 because the stored timestamp is now recent.
        assertEquals(1, completed.get());
    }
}
