/*
 * Three modes, each carrying the lowercase string that toString returns, so HTML prints as "html".
 */
package com.mellenex.support;

public enum ScriptMode {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    ScriptMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
