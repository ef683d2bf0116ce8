/*
 * Holds two mutable static strings and a static counter, plus an empty marker interface and two
 * source-retained annotations that vanish after compilation.
 */
package com.mellenex.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Config {
    public static String defaultText = "";

    public static String fallbackText = "";

    public static int counter = 0;

    public interface Tag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScopeMarker {
    }
}
