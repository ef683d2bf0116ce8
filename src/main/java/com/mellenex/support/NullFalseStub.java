/*
 * toString returns fixed text; the constructor always throws NullPointerException.
 */
package com.mellenex.support;

public class NullFalseStub {
    public final String toString() {
        return "null false";
    }

    public NullFalseStub() {
        throw null;
    }
}
