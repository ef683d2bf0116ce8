// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.d.g: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.sdk.d;

public class g {
    public static void a(g task) {
    }
}
