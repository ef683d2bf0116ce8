package com.mellenex.support;

/**
 * Adds nothing to JsonFetchTask and serves only as a distinct subtype.
 */
public abstract class SimpleEntry extends JsonFetchTask
{
    public SimpleEntry(JsonSource source) {
        super(source);
    }
}
