package com.mellenex.support;

/**
 * Debug switch; off in the shipped app.
 */
public class DebugConfig {
    public static boolean enabled = false;
}
