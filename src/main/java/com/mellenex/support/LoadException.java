package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Load-related exception.
 */
public class LoadException extends AppException {

    /**
     * Constructor.
     * @param message Message.
     */
    public LoadException(@NonNull final String message) {
        super(message);
    }

    /**
     * Constructor.
     * @param message Message.
     * @param cause Cause.
     */
    public LoadException(@NonNull final String message, @Nullable final Exception cause) {
        // cause may be null per its annotation; message must not be.
        super(message, cause);
    }

}
