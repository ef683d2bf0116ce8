// Stand-in for Firebase internal com.google.firebase.abt.component.AbtRegistrar: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.google.firebase.abt.component;

import com.mellenex.support.DependencyContainer;

public class AbtRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
