// Stand-in for a third-party library type BaseAdapterHolder (missing from the tree): only the members that com.mellenex.support.DefaultHolder names, in branches no job runs.
package com.mellenex.support;

public class BaseAdapterHolder {
    public BaseAdapterHolder(int flags) {
    }
}
