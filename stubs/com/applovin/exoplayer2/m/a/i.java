// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.m.a.i: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.exoplayer2.m.a;

public class i {
    public static void a(i view) {
    }
}
