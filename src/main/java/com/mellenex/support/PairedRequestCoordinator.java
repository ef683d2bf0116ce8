/*
 * Glide request that runs a primary and a fallback request as one unit under a shared lock. status
 * tracks the primary and lastStatus tracks the fallback; the primary's success completes the pair,
 * while the fallback's results are only recorded. The image-setting and notification checks let
 * the fallback show an image until the primary succeeds. Both request fields are assigned from
 * outside and must be set before begin, clear, pause or isAnyResourceSet, which use them without
 * null checks.
 */
package com.mellenex.support;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public class PairedRequestCoordinator implements RequestCoordinator, Request {
    /**
     * The only constructor leaves this null, so each parent check below reduces to the local
     * conditions.
     */
    @Nullable public final RequestCoordinator parent;
    public final Object lock;
    public volatile Request primaryRequest;
    public volatile Request fallbackRequest;
    @GuardedBy("requestLock")
    public RequestState status = RequestState.CLEARED;
    @GuardedBy("requestLock")
    public RequestState lastStatus = RequestState.CLEARED;
    @GuardedBy("requestLock")
    public boolean inProgress;

    public PairedRequestCoordinator(Object requestLock) {
        this.lock = requestLock;
        this.parent = null;
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // The primary may always set its image; the fallback may do so only while the primary
            // has not succeeded.
            boolean isRequested = parent == null || parent.canSetImage(this);
            return isRequested
                && (request.equals(primaryRequest) || status != RequestState.SUCCESS);
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return fallbackRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            boolean isRequested = parent == null || parent.canNotifyStatusChanged(this);
            // Only the primary reports status changes, and only while neither request has set a
            // resource.
            return isRequested && request.equals(primaryRequest) && !isAnyResourceSet();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            inProgress = false;
            status = RequestState.CLEARED;
            this.lastStatus = RequestState.CLEARED;
            fallbackRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // A failure from any request other than the primary just marks the fallback FAILED and
            // is not passed upward.
            if (!request.equals(primaryRequest)) {
                lastStatus = RequestState.FAILED;
                return;
            }

            status = RequestState.FAILED;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return status == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (other instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator that = (PairedRequestCoordinator) other;
            // Equivalent only to another coordinator whose primary and fallback are each
            // equivalent to these; two null fields count as matching.
            return (this.primaryRequest == null ? that.primaryRequest == null
                : this.primaryRequest.isEquivalentTo(that.primaryRequest))
                && (this.fallbackRequest == null ? that.fallbackRequest == null
                : this.fallbackRequest.isEquivalentTo(that.fallbackRequest));
        } else {
            return false;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            boolean isRequested = parent == null || parent.canNotifyCleared(this);
            return isRequested && request.equals(primaryRequest)
                && status != RequestState.PAUSED;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            inProgress = true;
            try {
                // The fallback starts first, and is skipped if the primary already succeeded or
                // the fallback is running. The primary then begins unless it is running, so from
                // SUCCESS it restarts and status becomes RUNNING.
                if (status != RequestState.SUCCESS && lastStatus != RequestState.RUNNING) {
                    lastStatus = RequestState.RUNNING;
                    fallbackRequest.begin();
                }
                if (inProgress && status != RequestState.RUNNING) {
                    status = RequestState.RUNNING;
                    primaryRequest.begin();
                }
            } finally {
                inProgress = false;
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return status == RequestState.RUNNING;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Fallback success is only recorded; any other request is treated as the primary.
            if (request.equals(fallbackRequest)) {
                lastStatus = RequestState.SUCCESS;
                return;
            }

            status = RequestState.SUCCESS;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }

            // Clear the fallback request unless it has already finished.
            if (lastStatus != RequestState.SUCCESS && lastStatus != RequestState.FAILED) {
                fallbackRequest.clear();
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            // Fallback success alone does not count as complete.
            return status == RequestState.SUCCESS;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Each request is paused only if it has not finished, so a finished request keeps its
            // SUCCESS or FAILED state.
            if (lastStatus != RequestState.SUCCESS && lastStatus != RequestState.FAILED) {
                lastStatus = RequestState.PAUSED;
                fallbackRequest.pause();
            }
            if (status != RequestState.SUCCESS && status != RequestState.FAILED) {
                status = RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }
}
