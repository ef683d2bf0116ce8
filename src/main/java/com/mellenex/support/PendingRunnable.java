/*
 * Runnable whose run does nothing; it only carries a nullable pendingTask field.
 */
package com.mellenex.support;

public class PendingRunnable implements Runnable {
    public AdLoadCallback pendingTask = null;

    @Override
    public void run() {
    }
}
