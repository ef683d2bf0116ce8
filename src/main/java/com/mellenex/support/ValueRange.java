/*
 * Mutable holder for a start value, an end value and a float progress.
 */
package com.mellenex.support;

public class ValueRange<T> {
    public T end;
    public float progress;
    public T start;
}
