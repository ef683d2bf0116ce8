// Stand-in for Firebase installations internal com.google.firebase.installations.local.c: only the members that com.mellenex.support.InstallationTokenValidator names, in branches no job runs.
package com.google.firebase.installations.local;

public class c {
    public String a() {
        return null;
    }

    public long b() {
        return 0L;
    }

    public long g() {
        return 0L;
    }
}
