// Stand-in for Open Measurement SDK type AdSessionManager (missing from the tree): only the members that com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class AdSessionManager {
    private static AdSessionManager instance;
    public SessionObserver context;

    public static synchronized AdSessionManager getInstance() {
        if (instance == null) {
            instance = new AdSessionManager();
        }
        return instance;
    }
}
