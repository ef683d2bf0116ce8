// Stand-in for Glide type Request (missing from the tree): only the members that com.mellenex.support.TaskNode and com.mellenex.support.PairedRequestCoordinator names, in branches no job runs.
package com.mellenex.support;

public interface Request {
    default void begin() {
    }

    default void start() {
    }

    default void clear() {
    }

    default void pause() {
    }

    default boolean isRunning() {
        return false;
    }

    default boolean isComplete() {
        return false;
    }

    default boolean isCleared() {
        return true;
    }

    default boolean isActive() {
        return false;
    }

    default boolean isLeaf() {
        return true;
    }

    default boolean isAnyResourceSet() {
        return false;
    }

    default boolean isEquivalentTo(Request other) {
        return other == this;
    }

    default boolean isSameAs(Request other) {
        return other == this;
    }
}
