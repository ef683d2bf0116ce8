// Stand-in for Open Measurement SDK type AppStateObserver (missing from the tree): only the members that com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class AppStateObserver extends ForegroundObserver {
    public SessionManager listener;
    public boolean registered;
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
