/*
 * Holds a volatile static instance slot and a raw HashSet of listeners.
 */
package com.mellenex.support;

import java.util.HashSet;

public class ListenerSet {
    public static volatile ListenerSet instance;

    public final HashSet listeners = new HashSet<>();
}
