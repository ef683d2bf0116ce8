/*
 * Object whose toString is 'L' followed by its identity hash code, such as L12345; loading the
 * class also builds one throwaway instance.
 */
package com.mellenex.support;

public class IdentityObject {
    public IdentityObject() {
    }

    static {
        new IdentityObject();
    }

    @Override
    public final String toString() {
        return 'L' + Integer.toString(System.identityHashCode(this));
    }
}
