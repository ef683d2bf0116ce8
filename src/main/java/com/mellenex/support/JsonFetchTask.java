/*
 * Base AsyncTask holding a JSON producer/consumer pair and an optional done listener. After the
 * background work, onPostExecute runs on the main thread, ignores the result and notifies the
 * listener.
 */
package com.mellenex.support;

import android.os.AsyncTask;

import org.json.JSONObject;

public abstract class JsonFetchTask extends AsyncTask<Object, Void, String> {

    public final JsonSource jsonSource;
    /**
     * Null unless assigned; onPostExecute then skips notification.
     */
    public DoneListener doneListener;

    public interface JsonSource {
        JSONObject produceJson();
        void consumeJson(JSONObject json);
    }

    public interface DoneListener {
        void onDone();
    }

    public JsonFetchTask(JsonSource json) {
        this.jsonSource = json;
    }

    @Override
    public void onPostExecute(String result) {
        if (doneListener != null) {
            doneListener.onDone();
        }
    }
}
