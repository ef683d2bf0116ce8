/*
 * Contract for starting to track a view with JSON data and a callback, and for reading a view's
 * data back as JSON.
 */
package com.mellenex.support;

import android.view.View;

import org.json.JSONObject;

public interface AdSessionTracker {
    interface TrackingCallback {
        void onTracked(View view, AdSessionTracker tracker, JSONObject data, boolean status);
    }

    void startTracking(View view, JSONObject callback, TrackingCallback type, boolean stateChange, boolean pulseLoopAlive);

    JSONObject getViewData(View view);
}
