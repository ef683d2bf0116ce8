// Stand-in for Open Measurement SDK type LifecycleTracker (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class LifecycleTracker extends ForegroundObserver {
    public static final LifecycleTracker instance = new LifecycleTracker();

    @Override
    public void onForegroundChanged(boolean isForeground) {
    }

    @Override
    public boolean isForceForeground() {
        return false;
    }
}
