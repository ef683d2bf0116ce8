package com.mellenex.support;

/**
 * One remote config value.
 */
public interface ConfigValue {
    String asString();

    int getSource();
}
