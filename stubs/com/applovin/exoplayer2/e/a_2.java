// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.e.a_2: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
