/*
 * Holds one mutable static AppUpdateConfig reference shared across the process, plus an empty
 * Callback interface.
 */
package com.mellenex.support;

public class ConfigHolder {

    public static AppUpdateConfig sInstance;

    public interface Callback {
    }
}
