// Stand-in for Firebase internal com.google.firebase.platforminfo.b: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.google.firebase.platforminfo;

import com.mellenex.support.DependencyContainer;

public class b {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
