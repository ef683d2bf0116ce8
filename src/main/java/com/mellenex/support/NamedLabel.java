/*
 * AppRuntimeException subclass that carries only a message.
 */
package com.mellenex.support;

public class NamedLabel extends AppRuntimeException {

    public NamedLabel(String message) {
        super(message);
    }
}
