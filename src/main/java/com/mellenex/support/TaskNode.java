package com.mellenex.support;

/**
 * Acts as both coordinator and request, so one node can hold children and also be a child itself.
 */
public final class TaskNode implements RequestCoordinator, Request {

    @Override
    public final boolean addChild(Request request) {
        throw null;
    }

    @Override
    public final boolean isComplete() {
        throw null;
    }

    @Override
    public final boolean hasChild(Request request) {
        throw null;
    }

    @Override
    public final void clear() {
        throw null;
    }

    @Override
    public final void setNext(Request request) {
        throw null;
    }

    @Override
    public final boolean isActive() {
        throw null;
    }

    @Override
    public final boolean isLeaf() {
        throw null;
    }

    @Override
    public final boolean isSameAs(Request request) {
        // Any request that is not a TaskNode is never the same as this one.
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
    public final boolean removeChild(Request request) {
        throw null;
    }

    @Override
    public final void start() {
        throw null;
    }

    @Override
    public final boolean isRunning() {
        throw null;
    }

    @Override
    public final void setParent(Request request) {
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
