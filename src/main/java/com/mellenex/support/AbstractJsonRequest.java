/*
 * Holds the inputs of a JSON fetch task for JsonFetchTask: its own copy of the given key set, a
 * JSON object kept by reference, and a timestamp.
 */
package com.mellenex.support;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AbstractJsonRequest extends JsonFetchTask {
    public final HashSet<String> keys;
    public final JSONObject json;
    public final long timestamp;

    public AbstractJsonRequest(JsonSource requestListener, HashSet hashSet, JSONObject jSONObject, long j) {
        super(requestListener);
        this.keys = new HashSet(hashSet);
        this.json = jSONObject;
        this.timestamp = j;
    }
}
