// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.ui.f: only the members that com.mellenex.support.PlayerRunnable names, in branches no job runs.
package com.applovin.exoplayer2.ui;

public class f {
    public static void u(f view) {
    }

    public void nt() {
    }
}
