// Stand-in for Open Measurement SDK type SessionManager (missing from the tree): only the members that com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    public final AppStateObserver observer = new AppStateObserver();
    public boolean initialized;
    public int state;
}
