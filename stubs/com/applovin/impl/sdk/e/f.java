// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.e.f: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.sdk.e;

public class f {
    public static void a(f task) {
    }
}
