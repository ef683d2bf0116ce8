package com.mellenex.support;

/**
 * Vungle ad host, named by DeferredAction opcode 17 only (no job runs it).
 */
public class AdInternalHost {
}
