// Stand-in for Guava internal com.google.common.util.concurrent.h0 (thread renaming): only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.google.common.util.concurrent;

public class h0 {
    public static boolean a(String name, Thread thread) {
        return false;
    }
}
