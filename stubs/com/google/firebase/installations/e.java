// Stand-in for Firebase installations internal com.google.firebase.installations.e: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.google.firebase.installations;

public class e {
    public static final Object m = new Object();

    public void b(boolean forceRefresh) {
    }
}
