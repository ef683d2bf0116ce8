package com.fendalia.app;

/**
 * Process-wide app state shared by the lifecycle observers.
 */
public class AppState {
    /** Set when the whole app went to the background (process ON_STOP), cleared on ON_RESUME. */
    public static boolean wasInBackground = false;
}
