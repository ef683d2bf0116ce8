// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.h.j: only the members that com.mellenex.support.MediaSourceDispatchTask names, in branches no job runs.
package com.applovin.exoplayer2.h;

public class j {
}
