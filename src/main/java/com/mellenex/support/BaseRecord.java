/*
 * Abstract fetch task that carries a key set, a JSON payload and a timestamp.
 */
package com.mellenex.support;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseRecord extends JsonFetchTask {
    public final HashSet<String> keys;
    public final JSONObject payload;
    public final long timestamp;

    public BaseRecord(JsonSource companion,  HashSet keys, JSONObject payload, long timestamp) {
        super(companion);
        // The keys are copied, so later edits to the caller's set do not reach this record.
        this.keys = new HashSet<>(keys);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
