// Stand-in for Glide type RequestState (missing from the tree): only the members that com.mellenex.support.PairedRequestCoordinator names, in branches no job runs.
package com.mellenex.support;

public enum RequestState {
    RUNNING(false),
    PAUSED(false),
    CLEARED(false),
    SUCCESS(true),
    FAILED(true);

    public final boolean complete;

    RequestState(boolean complete) {
        this.complete = complete;
    }
}
