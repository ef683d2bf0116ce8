// Stand-in for Open Measurement SDK type Preconditions (missing from the tree): only the members that com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
