// Stand-in for Kotlin runtime type ClassNameExtensions (missing from the tree): only the members that com.mellenex.support.ClassSimpleNameProperty names, in branches no job runs.
package com.mellenex.support;

public final class ClassNameExtensions {
}
