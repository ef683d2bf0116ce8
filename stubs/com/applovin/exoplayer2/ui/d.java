// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.ui.d: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.exoplayer2.ui;

public class d {
    public static void a(d view) {
    }
}
