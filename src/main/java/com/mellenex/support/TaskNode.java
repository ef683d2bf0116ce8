/*
 * Glide request and coordinator whose constructor and other methods execute throw null, which
 * raises NullPointerException, so calling the constructor always fails.
 */
package com.mellenex.support;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class TaskNode implements RequestCoordinator, Request {

    @Override
    public final boolean canSetImage(Request request) {
        throw null;
    }

    @Override
    public final boolean isComplete() {
        throw null;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        throw null;
    }

    @Override
    public final void clear() {
        throw null;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        throw null;
    }

    @Override
    public final boolean isAnyResourceSet() {
        throw null;
    }

    @Override
    public final boolean isCleared() {
        throw null;
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Non-TaskNode arguments, null included because instanceof is false for null, return false
        // without reaching the throw.
        if (request instanceof TaskNode) {
            throw null;
        }
        return false;
    }

    @Override
    public final RequestCoordinator getRoot() {
        throw null;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        throw null;
    }

    @Override
    public final void begin() {
        throw null;
    }

    @Override
    public final boolean isRunning() {
        throw null;
    }

    @Override
    public final void onRequestFailed(Request request) {
        throw null;
    }

    @Override
    public final void pause() {
        throw null;
    }

    public TaskNode() {
        throw null;
    }
}
