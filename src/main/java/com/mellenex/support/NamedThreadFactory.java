/*
 * Thread factory that gives every new thread the same fixed name and daemon flag.
 */
package com.mellenex.support;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte[] bytes = new byte[0];
        // Throws if name is null, before any thread is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.name, "$name");
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
