/*
 * Four consent values, declared in the order ALWAYS, UNKNOWN, MAYBE, NEVER.
 */
package com.mellenex.support;

public enum ConsentState {
    ALWAYS,
    UNKNOWN,
    MAYBE,
    NEVER
}
