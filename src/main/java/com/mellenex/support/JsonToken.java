/*
 * Kinds of token a JSON reader can report, including the end of the document.
 */
package com.mellenex.support;

public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT;

    private JsonToken() {
    }
}
