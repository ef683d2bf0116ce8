/*
 * Builds one ViewTreeTraverser and hands that same instance to the ResourceLoader, so both fields
 * share it.
 */
package com.mellenex.support;

public class DependencyHolder {
    public final ViewTreeTraverser store = new ViewTreeTraverser();
    public final ResourceLoader controller = new ResourceLoader(store);
}
