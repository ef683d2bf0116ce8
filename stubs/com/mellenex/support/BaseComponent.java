// Stand-in for a third-party library type BaseComponent (missing from the tree): only the members that com.mellenex.support.DefaultBase and com.mellenex.support.PlaceholderBase and com.mellenex.support.BaseSupport names, in branches no job runs.
package com.mellenex.support;

public class BaseComponent {
    public BaseComponent() {
    }

    public BaseComponent(int flags) {
    }
}
