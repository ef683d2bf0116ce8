/*
 * Supplies per-view data and the window roots for a viewability walk. getViewData returns a JSON
 * object tagged with a device status chosen from the current UI mode. startTracking gathers the
 * root views of visible tracked views from the shared SessionRegistry instance. It passes each
 * root to the callback together with the delegate tracker. When the registry instance is null, the
 * callback never runs.
 */
package com.mellenex.support;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ViewVisibilityTracker implements ViewTracker {

    public final ViewTracker delegate;

    public ViewVisibilityTracker(@NonNull ChildViewTracker delegate) {
        this.delegate = delegate;
    }

    //本方法根据设备类型生成视图状态信息
    @NonNull
    @Override
    public final JSONObject getViewData(@NonNull View view) {
        JSONObject obstruction = com.iab.omid.library.vungle.utils.a.a(
                0,
                0,
                0,
                0);
        // Only normal mode maps to MOBILE and television mode to CTV. A null UiModeManager or any
        // other mode stays OTHER.
        UiModeManager uiModeManager = UiModeHolder.uiModeManager;
        DeviceCategory state = DeviceCategory.OTHER;
        if (uiModeManager != null) {
            int currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType == Configuration.UI_MODE_TYPE_NORMAL) {
                state = DeviceCategory.MOBILE;
            } else if (currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                state = DeviceCategory.CTV;
            }
        }
        DeviceStatus obstructionReason;
        // Devices other than CTV get UNKNOWN, while CTV takes its status from a library field.
        if (state != DeviceCategory.CTV) {
            obstructionReason = DeviceStatus.UNKNOWN;
        } else {
            obstructionReason = com.iab.omid.library.vungle.utils.b.a;
        }
        com.iab.omid.library.vungle.utils.a.b(obstruction, obstructionReason);
        return obstruction;
    }

    //收集可见的被追踪视图的根视图，按Z轴顺序回调
    @Override
    public final void startTracking(View rootView, final JSONObject state, @NonNull TrackingCallback callback, boolean isWebView, boolean isFriendlyObstructionsUsed) {
        ArrayList<View> rootViews = new ArrayList<>();

        SessionRegistry instance = SessionRegistry.instance;
        if (instance != null) {
            Collection<TrackedSession> trackedViews = instance.getTrackedViews();
            // Used as an identity set of roots already placed, so each window root is added once
            // however many tracked views share it.
            Map<View, View> visited = new IdentityHashMap<>(trackedViews.size() * 2 + 3);
            for (TrackedSession trackedView : trackedViews) {
                View view = trackedView.viewRef.get();
                // Tracked views whose weak reference has been cleared are skipped.
                if (view == null) {
                    continue;
                }
                // A view counts only if it is attached, shown, and neither it nor any ancestor has
                // alpha exactly 0.
                if (view.isAttachedToWindow() && view.isShown() && isAncestorsVisible(view)) {
                    View root = view.getRootView();
                    if (root != null && !visited.containsKey(root)) {
                        visited.put(root, root);
                        float rootZ = root.getZ();
                        // Inserting before the first root with a higher Z keeps the list sorted
                        // ascending, and equal Z values keep discovery order. Roots at Z 0 and 4
                        // plus a new one at 2 give 0, 2, 4.
                        int index = 0;
                        for (; index < rootViews.size(); index++) {
                            if (rootViews.get(index).getZ() > rootZ) {
                                break;
                            }
                        }
                        rootViews.add(index, root);
                    }
                }
            }
        }

        // Callbacks run from lowest to highest Z. Each gets the delegate, the caller's state
        // object and the friendly-obstructions flag.
        for (View view : rootViews) {
            callback.onTracked(view, delegate, state, isFriendlyObstructionsUsed);
        }
    }

    /**
     * Climbs parents while they are Views and stops as visible at a non-View parent or null.
     * Partial alpha such as 0.1 still counts as visible.
     */
    private static boolean isAncestorsVisible(@Nullable View view) {
        View currentView = view;
        while (currentView != null) {
            if (currentView.getAlpha() == 0.f) {
                return false;
            }
            ViewParent parent = currentView.getParent();
            if (parent instanceof View) {
                currentView = (View) parent;
            } else {
                currentView = null;
            }
        }
        return true;
    }

}
