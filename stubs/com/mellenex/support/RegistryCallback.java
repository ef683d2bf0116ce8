// Stand-in for a third-party library type RegistryCallback (missing from the tree): only the members that com.mellenex.support.ListenerRegistry names, in branches no job runs.
package com.mellenex.support;

public interface RegistryCallback {
}
