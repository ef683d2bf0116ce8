/*
 * Runs one of two tasks of a Room multi-instance invalidation client, chosen by a type code. A
 * type of 0 runs the client's setup runnable, and any other value runs its remove-observer
 * runnable.
 */
package com.mellenex.support;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final int type;

    public final MultiInstanceInvalidationClient client;

    public InvalidationRunnable(MultiInstanceInvalidationClient client, int type) {
        this.type = type;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.client.getSetUpRunnable().run();
                return;
            default:
                this.client.getRemoveObserverRunnable().run();
                return;
        }
    }
}
