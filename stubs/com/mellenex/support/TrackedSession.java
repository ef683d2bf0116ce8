// Stand-in for Open Measurement SDK type TrackedSession (missing from the tree): only the members that com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import android.view.View;

import java.lang.ref.WeakReference;

public class TrackedSession {
    public final WeakReference<View> viewRef = new WeakReference<>(null);
}
