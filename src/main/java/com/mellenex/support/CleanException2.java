/*
 * LoadException subclass whose two constructors only forward the message, and optionally a cause,
 * to the parent.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CleanException2 extends LoadException {
    public CleanException2(@NonNull String message) {
        super(message);
    }

    public CleanException2(@NonNull String message, @Nullable Exception e) {
        super(message, e);
    }
}
