/*
 * Checked IOException subtype with only a message, so callers must catch or declare it.
 */
package com.mellenex.support;

import java.io.IOException;

public final class FileReadException extends IOException {
    public FileReadException(String message) {
        super(message);
    }
}
