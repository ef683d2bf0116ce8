// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.l.m: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.exoplayer2.l;

public class m {
}
