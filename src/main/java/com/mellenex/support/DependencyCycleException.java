/*
 * Runtime error reporting a dependency cycle among Firebase components. The message lists the
 * components, and the same list stays available in the dependencies field.
 */
package com.mellenex.support;

import com.google.firebase.components.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends AppRuntimeException {

    public final List<Component<?>> dependencies;

    public DependencyCycleException(ArrayList<Component<?>> components) {
        super("Dependency cycle detected: " + Arrays.toString(components.toArray()));
        this.dependencies = components;
    }
}
