// Stand-in for Open Measurement SDK type TrackingCallback (missing from the tree): only the members that com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import android.view.View;

import org.json.JSONObject;

public interface TrackingCallback {
    void onTracked(View view, ViewTracker tracker, JSONObject state, boolean isFriendlyObstructionsUsed);
}
