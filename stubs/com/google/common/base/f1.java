// Stand-in for Guava internal com.google.common.base.f1 (a supplier): only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.google.common.base;

public interface f1 {
    Object get();
}
