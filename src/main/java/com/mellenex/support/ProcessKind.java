/*
 * Three process kinds whose toString returns the lowercase label instead of the constant name.
 */
package com.mellenex.support;

public enum ProcessKind {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String label;

    ProcessKind(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
