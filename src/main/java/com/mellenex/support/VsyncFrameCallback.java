/*
 * A Choreographer frame callback that hands each frame's timestamp in nanoseconds, together with
 * DispatcherHolder.dispatcher, to frameHandler.resume. Choreographer runs a posted callback once
 * per post.
 */
package com.mellenex.support;

import android.view.Choreographer;

public final class VsyncFrameCallback implements Choreographer.FrameCallback {
    public final FrameContinuation frameHandler;

    public VsyncFrameCallback(FrameContinuation frameHandler) {
        this.frameHandler = frameHandler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        frameHandler.resume(DispatcherHolder.dispatcher, frameTimeNanos);
    }
}
