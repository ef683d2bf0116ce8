// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.d.g.a: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.d.g;

public class a {
    public void hG() {
    }

    public void hH() {
    }

    public void hI() {
    }
}
