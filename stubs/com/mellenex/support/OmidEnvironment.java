// Stand-in for Open Measurement SDK type OmidEnvironment (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

public class OmidEnvironment {
    private static OmidEnvironment instance;
    public SettingsObserver observer;

    public static synchronized OmidEnvironment getInstance() {
        if (instance == null) {
            instance = new OmidEnvironment();
        }
        return instance;
    }
}
