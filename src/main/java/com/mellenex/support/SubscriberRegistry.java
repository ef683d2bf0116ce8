/*
 * Plain state holder: an atomic slot for one key and a map from keys to lists of classes.
 */
package com.mellenex.support;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SubscriberRegistry {
    public final AtomicReference<MultiClassKey> listenerRef = new AtomicReference<>();

    public final ArrayMap<MultiClassKey, List<Class<?>>> subscriptions = new ArrayMap<>();
}
