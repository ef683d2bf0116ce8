/*
 * Unchecked configuration error that carries a message and, optionally, the reflective failure
 * behind it.
 */
package com.mellenex.support;

public class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, ReflectiveOperationException cause) {
        super(message, cause);
    }
}
