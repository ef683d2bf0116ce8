// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.i.d_2: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void releaseOutputBuffer(k buffer) {
    }
}
