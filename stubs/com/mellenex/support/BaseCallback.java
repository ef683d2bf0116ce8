// Stand-in for a third-party library type BaseCallback (missing from the tree): only the members that com.mellenex.support.ExtendedCallback names, in branches no job runs.
package com.mellenex.support;

public interface BaseCallback {
}
