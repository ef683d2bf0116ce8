// Stand-in for Firebase internal com.google.firebase.remoteconfig.RemoteConfigRegistrar: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.google.firebase.remoteconfig;

import com.mellenex.support.DependencyContainer;

public class RemoteConfigRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
