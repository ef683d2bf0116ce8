// Stand-in for Kotlin runtime type StackTraceCleaner (missing from the tree): only the members that com.mellenex.support.FunctionTypeChecks names, in branches no job runs.
package com.mellenex.support;

public final class StackTraceCleaner {
    public static void sanitize(String classNameToDrop, Throwable throwable) {
    }
}
