// Stand-in for Firebase internal com.google.firebase.installations.FirebaseInstallationsRegistrar: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.google.firebase.installations;

import com.mellenex.support.DependencyContainer;

public class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
