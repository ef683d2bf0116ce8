// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.l.h: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.l;

public interface h {
    void accept(Object obj);
}
