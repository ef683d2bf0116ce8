// Stand-in for Open Measurement SDK type ResourceLoader (missing from the tree): only the members that com.mellenex.support.DependencyHolder names, in branches no job runs.
package com.mellenex.support;

public class ResourceLoader {
    public final ViewTreeTraverser traverser;

    public ResourceLoader(ViewTreeTraverser traverser) {
        this.traverser = traverser;
    }
}
