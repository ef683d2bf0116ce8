// Stand-in for Glide type RequestCoordinator (missing from the tree): only the members that com.mellenex.support.TaskNode and com.mellenex.support.PairedRequestCoordinator names, in branches no job runs.
package com.mellenex.support;

public interface RequestCoordinator {
    default RequestCoordinator getRoot() {
        return this;
    }

    default boolean canSetImage(Request request) {
        return false;
    }

    default boolean canNotifyStatusChanged(Request request) {
        return false;
    }

    default boolean canNotifyPaused(Request request) {
        return false;
    }

    default void onRequestSucceeded(Request request) {
    }

    default void onRequestFailed(Request request) {
    }

    default boolean addChild(Request request) {
        return false;
    }

    default boolean hasChild(Request request) {
        return false;
    }

    default boolean removeChild(Request request) {
        return false;
    }

    default void setNext(Request request) {
    }

    default void setParent(Request request) {
    }
}
