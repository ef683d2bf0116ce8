package com.mellenex.support;

/**
 * script type.
 */
public enum ScriptType {

    //html type
    HTML("html"),

    //native type
    NATIVE("native"),

    //javascript type
    JAVASCRIPT("javascript");

    //type label
    public final String label;


    ScriptType(String label) {
        this.label = label;
    }

    //get type.
    @Override
    public final String toString() {
        // Returns the lowercase label, so string joins give "html", not "HTML".
        return label;
    }
}
