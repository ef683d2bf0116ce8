/*
 * Mutable state of one load (request, outcome, retries, listeners, cancellation), held in public,
 * unsynchronized fields.
 */
package com.mellenex.support;

import java.util.ArrayList;

public class LoadState {

    public VideoCategoryModel request;
    public VideoItem result;
    public int retryCount;
    public final ArrayList listeners = new ArrayList<>();
    public boolean cancelled = false;

}
