/*
 * Holds one ConfigStore reference, fixed at construction.
 */
package com.mellenex.support;

public final class ConfigHolder2 {
    public final ConfigStore config;

    public ConfigHolder2(ConfigStore configStore) {
        config = configStore;
    }
}
