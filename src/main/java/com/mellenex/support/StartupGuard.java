package com.mellenex.support;

/**
 * Gate in front of both process-start stages (AppInitializer.initLogging / initServices). Start
 * work is allowed unless a host switches it off, e.g. a test that drives the stages itself.
 */
public class StartupGuard {
    public static volatile boolean enabled = true;

    public static boolean allowed() {
        return enabled;
    }
}
