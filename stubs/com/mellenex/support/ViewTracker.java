// Stand-in for Open Measurement SDK type ViewTracker (missing from the tree): only the members that com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import android.view.View;

import org.json.JSONObject;

public interface ViewTracker {
    JSONObject getViewData(View view);

    void startTracking(View rootView, JSONObject state, TrackingCallback callback, boolean isWebView,
            boolean isFriendlyObstructionsUsed);
}
