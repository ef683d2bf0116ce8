// Stand-in for Open Measurement SDK type AppStateTracker (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class AppStateTracker {
    public static final AppStateTracker instance = new AppStateTracker();
    public final LifecycleWatcher lifecycleWatcher = new LifecycleWatcher();
    public boolean started;
    public int currentState;
}
