package com.mellenex.support;

import android.view.Choreographer;

public final class VsyncFrameCallback implements Choreographer.FrameCallback {
    public final FrameContinuation frameHandler = null;

    /**
     * Runs once per posted frame callback and passes the frame time in nanoseconds, with the
     * shared dispatcher, to frameHandler.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        frameHandler.resume(DispatcherHolder.dispatcher, frameTimeNanos);
    }
}
