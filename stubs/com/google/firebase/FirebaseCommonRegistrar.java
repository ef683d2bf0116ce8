// Stand-in for Firebase internal com.google.firebase.FirebaseCommonRegistrar: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String installerPackageName) {
        return installerPackageName;
    }
}
