// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.d.h.a: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.d.h;

public interface a {
    void release();

    static void a() {
    }
}
