// Stand-in for a third-party library type AdapterListener (missing from the tree): only the members that com.mellenex.support.NullAdapterListener names, in branches no job runs.
package com.mellenex.support;

public interface AdapterListener {
}
