// Stand-in for a third-party library type ActionListener (missing from the tree): only the members that com.mellenex.support.ActionHost names, in branches no job runs.
package com.mellenex.support;

public interface ActionListener {
}
