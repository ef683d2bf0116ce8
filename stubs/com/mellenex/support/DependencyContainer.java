// Stand-in for Firebase type DependencyContainer (missing from the tree): only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.mellenex.support;

public interface DependencyContainer {
    <T> T get(Class<T> type);

    Object getProvider(Class<?> type);

    Object getProviders(Class<?> type);
}
