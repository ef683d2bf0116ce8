// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.e.p: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.e;

public class p {
    public long an(long timeUs) {
        return timeUs;
    }
}
