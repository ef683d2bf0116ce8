/*
 * Its only member, toString, throws NullPointerException on every call.
 */
package com.mellenex.support;

public final class StubObject {
    @Override
    public final String toString() {
        throw null;
    }
}
