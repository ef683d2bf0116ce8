package com.mellenex.support;

/**
 * A remote config value held as a string; source 0 static default, 1 in-app default, 2 remote.
 */
public class StringConfigValue implements ConfigValue {
    public final String value;
    public final int source;

    public StringConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public int getSource() {
        return source;
    }
}
