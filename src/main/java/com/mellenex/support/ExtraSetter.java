package com.mellenex.support;

import java.io.Serializable;

/**
 * Hands a serializable extra to its owner; DeferredAction opcode 19 (no job runs it).
 */
public class ExtraSetter {
    public Serializable extra;

    public static void setExtra(ExtraSetter setter, Serializable extra) {
        setter.extra = extra;
    }
}
