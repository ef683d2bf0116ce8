// Stand-in for a third-party library type SelectionState (missing from the tree): only the members that com.mellenex.support.SelectionCallback names, in branches no job runs.
package com.mellenex.support;

public class SelectionState {
}
