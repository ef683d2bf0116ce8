/*
 * Contract that builds a Gson TypeAdapter for the type described by a TypeToken.
 */
package com.mellenex.support;

public interface GsonAdapterFactory {
    <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken);
}
