package com.mellenex.support;

/**
 * Unchecked, so callers need not declare it. It carries only a message.
 */
public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }
}
