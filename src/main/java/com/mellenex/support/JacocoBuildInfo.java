package com.mellenex.support;

import java.util.ResourceBundle;

/**
 * Internal information about the JaCoCo build.
 */
public final class JacocoBuildInfo {

    /**
     * Runtime package name read from the JaCoCo resource bundle.
     */
    public static final String RUNTIME_PACKAGE;

    static {
        final ResourceBundle bundle = ResourceBundle.getBundle("org.jacoco.core.jacoco");
        // The results are discarded, but a missing key throws and fails class initialization.
        // COMMITID needs at least 7 characters.
        bundle.getString("VERSION");
        bundle.getString("COMMITID").substring(0, 7);
        bundle.getString("HOMEURL");
        RUNTIME_PACKAGE = bundle.getString("RUNTIMEPACKAGE");
    }

}
