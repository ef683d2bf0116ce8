// Stand-in for Vungle SDK type VungleLoadCallback (missing from the tree): only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package com.mellenex.support;

public interface VungleLoadCallback {
}
