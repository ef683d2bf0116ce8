// Stand-in for a third-party library type DispatchHost (missing from the tree): only the members that com.mellenex.support.DispatchTask names, in branches no job runs.
package com.mellenex.support;

public class DispatchHost {
    public static void handlePrimary(DispatchHost owner, String argument) {
    }

    public static void handleSecondary(DispatchHost owner, String argument) {
    }

    public static void handleFallback(DispatchHost owner, String argument) {
    }
}
