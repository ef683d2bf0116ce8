/*
 * Clock that reports wall-clock time in milliseconds from System.currentTimeMillis.
 */
package com.mellenex.support;

public class SystemClock2 implements Clock {

    public static SystemClock2 systemClock;

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
