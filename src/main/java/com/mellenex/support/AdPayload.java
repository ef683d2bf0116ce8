package com.mellenex.support;

/**
 * Vungle ad payload, named by DeferredAction opcode 17 only (no job runs it).
 */
public class AdPayload {
}
