// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.e.s: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.sdk.e;

public class s {
    public static void c(s task) {
    }
}
