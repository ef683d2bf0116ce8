// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.i.c_2: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k buffer) {
    }
}
