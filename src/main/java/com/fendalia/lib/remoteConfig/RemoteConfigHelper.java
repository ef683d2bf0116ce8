/*
 * Lazily creates one shared wrapper around the remote config client. Construction sets the minimum
 * fetch interval from the cached-minutes preference, parses key/value defaults from an XML
 * resource and hands them to the client's defaults cache. fetchConfig applies a throttle based on
 * a stored timestamp, then chains the fetch, the activation and a ConfigFetchCallback.
 * getRemoteString reads one key, and decodeConfigString turns a Base64-encoded, compressed string
 * into text. Both the cache minutes and the last fetch time live in the "__global_config__"
 * preference set.
 */
package com.fendalia.lib.remoteConfig;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.d;
import com.ludashi.clean.R;
import com.mellenex.support.ActivateContinuation;
import com.mellenex.support.Prefs;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.ConfigStore;
import com.mellenex.support.CompletionListener;
import com.mellenex.support.Decompressor;
import com.mellenex.support.FetchContinuation;
import com.mellenex.support.IndexedContinuation;
import com.mellenex.support.RemoteConfigClient;
import com.mellenex.support.RemoteConfigComponent;
import com.mellenex.support.SettingsCallable;
import com.fendalia.lib.log.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigHelper {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed helper.
     */
    public static volatile RemoteConfigHelper instance;

    public final RemoteConfigClient remoteConfig;

    public RemoteConfigHelper() {
        com.google.firebase.a.e(AppContextHolder.appContext);
        long cacheMinutes = Prefs.getLong("global_data_cache_time", 10L, "__global_config__");
        // The cache time defaults to 10 minutes, which gives 600 seconds when the preference is
        // unset; fetchConfig's throttle reads the same preference.
        long fetchIntervalSeconds = TimeUnit.MINUTES.toSeconds(cacheMinutes);
        Logger.debugJoined("ConfigHelper",  SpanUtils.concatLong("setMinimumFetchIntervalInSeconds: ", fetchIntervalSeconds));

        com.google.firebase.a firebaseApp = com.google.firebase.a.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.d.a(RemoteConfigComponent.class).getDefault();
        com.google.firebase.remoteconfig.a.b settingsBuilder = new com.google.firebase.remoteconfig.a.b();
        settingsBuilder.a(fetchIntervalSeconds);
        com.google.firebase.remoteconfig.a settings = new com.google.firebase.remoteconfig.a(settingsBuilder);
        SettingsCallable settingsCallable = new SettingsCallable(1, remoteConfig, settings);
        // The settings are applied on the client's executor, and the constructor does not wait for
        // that task.
        Tasks.call(remoteConfig.executor, settingsCallable);

        // Read the in-app defaults from the XML resource
        Context context = remoteConfig.context;
        // Parse errors are caught below, so entries read before the error are kept and the partial
        // map is still passed on; if the resources are missing, the map stays empty.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // tagName tracks the currently open child tag so that each TEXT event goes to the
                // key or the value; for example, an entry holding key "a" and value "1" stores
                // a=1.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // At each closing entry tag, the pair is stored only if both parts were
                        // seen; both are then reset so that a tag missing from the next entry is
                        // not filled in from this one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag so that text appearing between tags is never
                        // taken as a key or a value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                // Text under any tag name other than key or value is logged and
                                // ignored.
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        com.google.firebase.remoteconfig.internal.b defaultsContainer;
        try {
            Date defaultsFetchTime = com.google.firebase.remoteconfig.internal.b.f;
            com.google.firebase.remoteconfig.internal.b.b_2 containerBuilder = new com.google.firebase.remoteconfig.internal.b.b_2();
            // The parsed map becomes the JSON body of the defaults container, and the other three
            // arguments are whatever the builder already holds.
            containerBuilder.a = new JSONObject(defaults);
            defaultsContainer = new com.google.firebase.remoteconfig.internal.b(containerBuilder.a, containerBuilder.b_4, containerBuilder.c, containerBuilder.d);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            // On a JSON error the defaults are never stored, although the client and its settings
            // are already set up.
            return;
        }
        // The defaults are stored asynchronously, and the constructor does not wait for that task
        // to finish.
        remoteConfig.defaultsCache.c(defaultsContainer).onSuccessTask(new IndexedContinuation(28));
    }

    /**
     * The lock is taken only while no instance exists, and the second check stops two threads that
     * both saw null from each building an instance.
     */
    public static RemoteConfigHelper getInstance(){
        if (instance == null) {
            synchronized(RemoteConfigHelper.class){
                if (instance == null) {
                    instance = new RemoteConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the "remote_config" value, taken from the active configs or else from the defaults.
     */
    public static String getRemoteString() {
        ConfigStore configStore = getInstance().remoteConfig.store;
        com.google.firebase.remoteconfig.internal.a activeConfig = configStore.activeConfig;
        String configValue = ConfigStore.getValue(activeConfig, "remote_config");
        if (configValue != null) {
            // Marks the key as read in the active config's metadata, in the same way as the loop
            // in ConfigFetchCallback.
            configStore.setActive(ConfigStore.getMetadata(activeConfig), "remote_config");
        } else {
            configValue = ConfigStore.getValue(configStore.defaultConfig, "remote_config");
            if (configValue == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", "remote_config"));
                // Never returns null: with no value anywhere it returns an empty string, which
                // decodeConfigString maps to null.
                configValue = "";
            }
        }

        return configValue;
    }

    /**
     * Returns null for empty input, for Base64 that cannot be decoded and for a decompression
     * failure; of these, only the decompression failure is logged.
     */
    public static String decodeConfigString(String remoteString) {
        if (TextUtils.isEmpty(remoteString)) {
            return null;
        }

        byte[] decode = null;
        try {
            decode = Base64.decode(remoteString, Base64.NO_WRAP);
        } catch (Throwable e) {

        }

        if (decode == null) {
            return null;
        }
        byte[] decompress;
        try {
            decompress = Decompressor.decompress(decode);
        } catch (Throwable th) {
            Logger.log(Logger.LogLevel.ERROR, "Parser", "decodeToString", th);
            return null;
        }
        // The bytes are decoded with the platform's default charset.
        return new String(decompress);
    }

    /**
     * If the last successful fetch falls within the cache window, it returns without calling the
     * callback; with 10 minutes cached and a fetch 5 minutes ago, 300000 < 600000, so nothing
     * happens.
     */
    public static void fetchConfig(CompletionListener callback) {
        // A default of 0 makes the check pass on the first call.
        long lastTime = Prefs.getLong("key_last_get_data_from_service_time", 0L, "__global_config__");

        long cacheMinutes = Prefs.getLong("global_data_cache_time", 10L, "__global_config__");
        long cacheMillis = TimeUnit.MINUTES.toMillis(cacheMinutes);

        if ((System.currentTimeMillis() - lastTime) < cacheMillis) {
            Logger.debugJoined("ConfigHelper", "间隔时间内，不拉取服务器数据");
            return;
        }

        RemoteConfigClient remoteConfig = getInstance().remoteConfig;

        // Fetch with the stored minimum fetch interval, then activate the fetched configs
        com.google.firebase.remoteconfig.internal.c fetchHandler = remoteConfig.fetchHandler;
        d metadata = fetchHandler.h;
        long defaultInterval = com.google.firebase.remoteconfig.internal.c.j;
        // The interval comes from the fetch metadata, falling back to the handler's default
        // constant, and is passed to the fetch continuation.
        long minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        Task fetchedConfigs = fetchHandler.f.b();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval);
        // continueWithTask runs the fetch continuation on the handler's executor whether or not
        // the first task succeeded; the indexed continuation then runs only on success.
        Task fetch = fetchedConfigs.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(new IndexedContinuation(29));
        ActivateContinuation activateContinuation = new ActivateContinuation(remoteConfig);
        // Activation runs only after a successful fetch, and ConfigFetchCallback receives the
        // outcome of the whole chain, so a failure at any step reaches its failure branch.
        fetch.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(new ConfigFetchCallback(callback));
    }


}
