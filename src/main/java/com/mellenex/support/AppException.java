package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the checked load/fetch exceptions; carries a message and, optionally, a cause.
 */
public class AppException extends Exception {
    public AppException(@NonNull String message) {
        super(message);
    }

    public AppException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
