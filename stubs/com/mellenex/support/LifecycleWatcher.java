// Stand-in for Open Measurement SDK type LifecycleWatcher (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class LifecycleWatcher extends ForegroundObserver {
    public AppStateTracker listener;
    public boolean active;
    public int state;

    public int computeState() {
        return 0;
    }

    public void onStateChanged(int state) {
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
    }

    @Override
    public boolean isForceForeground() {
        return false;
    }
}
