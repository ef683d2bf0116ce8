package com.mellenex.support;

import androidx.core.util.Consumer;

/**
 * Hands a consumer to its owner; DeferredAction opcode 20 (no job runs it).
 */
public class ConsumerSetter {
    public Consumer consumer;

    public static void applyConsumer(ConsumerSetter setter, Consumer consumer) {
        setter.consumer = consumer;
    }
}
