package com.mellenex.support;

/**
 * Callback notified when a task has completed.
 */
public interface CompletionListener {
    /**
     * This function is a callback that is called when a task or job is completed.
     */
    void onComplete();
}
