/*
 * Gives each subclass a toString that prints the object as JSON. A new default Gson supplies the
 * adapter for the runtime class, which writes into a lenient in-memory writer. JsonKey names are
 * not applied here, because this Gson has no field naming strategy.
 */
package com.mellenex.support;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonPrintable {
    @Override
    public final String toString() {
        // An IOException is rethrown as AssertionError, so toString never throws a checked
        // exception.
        try {
            StringWriter stringWriter = new StringWriter();
            com.google.gson.stream.JsonWriter jsonStreamWriter = new com.google.gson.stream.JsonWriter(stringWriter);
            // Lenient mode lets the writer emit NaN and infinite numbers instead of throwing.
            jsonStreamWriter.setLenient(true);
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<Object> adapter = (com.google.gson.TypeAdapter<Object>) (com.google.gson.TypeAdapter<?>) new com.google.gson.Gson().getAdapter(getClass());
            adapter.write(jsonStreamWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
