// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.c.i: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.c;

public class i {
    public interface a {
        void releaseOutputBuffer(i buffer);
    }
}
