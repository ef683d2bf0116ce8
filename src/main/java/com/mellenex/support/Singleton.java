/*
 * Holds a public static instance slot that starts out null.
 */
package com.mellenex.support;

public class Singleton {
    public static Singleton instance = null;
}
