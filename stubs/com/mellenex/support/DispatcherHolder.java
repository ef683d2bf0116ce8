// Stand-in for kotlinx-coroutines Android type DispatcherHolder (missing from the tree): only the members that com.mellenex.support.VsyncFrameCallback names, in branches no job runs.
package com.mellenex.support;

public final class DispatcherHolder {
    public static final Object dispatcher = new Object();
}
