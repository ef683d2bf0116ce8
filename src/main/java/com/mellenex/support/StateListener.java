/*
 * Callback base for state changes of type S: subclasses must handle each new state, and onReset is
 * an optional no-op hook.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class StateListener<S> {
    public void onReset() {
    }

    public abstract void onStateChanged(@NonNull S state);
}
