// Stand-in for kotlinx-coroutines Android type FrameContinuation (missing from the tree): only the members that com.mellenex.support.VsyncFrameCallback names, in branches no job runs.
package com.mellenex.support;

public interface FrameContinuation {
    void resume(Object dispatcher, long frameTimeNanos);
}
