// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.g.a_2: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.exoplayer2.g;

public class a_2 {
}
