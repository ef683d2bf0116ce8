// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.i.k: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i {
}
