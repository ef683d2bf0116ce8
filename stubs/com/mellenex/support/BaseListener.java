// Stand-in for a third-party library type BaseListener (missing from the tree): only the members that com.mellenex.support.ExtendedListener names, in branches no job runs.
package com.mellenex.support;

public interface BaseListener {
}
