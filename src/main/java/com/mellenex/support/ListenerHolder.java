/*
 * Groups two empty nested interfaces, Callback and Listener, that declare no methods.
 */
package com.mellenex.support;

public class ListenerHolder {

    public interface Callback {
    }

    public interface Listener {
    }
}
