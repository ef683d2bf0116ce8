// Stand-in for a third-party library type LoadHandler (missing from the tree): only the members that com.mellenex.support.LoaderDelegate names, in branches no job runs.
package com.mellenex.support;

public interface LoadHandler {
}
