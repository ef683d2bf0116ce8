/*
 * Supplies ObjectInputStreams over a given input stream, either from the static factory or from
 * any ObjectStreamProvider implementation.
 */
package com.mellenex.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Source of object input streams for deserialising stored messages.
 */
public class MessageSchedulerFactory {

    public interface ObjectStreamProvider {
        ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
    }

    /**
     * The ObjectInputStream constructor reads the serialization header at once, so a bad or short
     * stream fails here.
     */
    public static ObjectInputStream createObjectInputStream(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream);
    }
}
