// Stand-in for Firebase type ComponentFactory (missing from the tree): only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.mellenex.support;

public interface ComponentFactory {
    Object getComponents(DependencyContainer container);
}
