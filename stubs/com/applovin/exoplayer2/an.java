// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.an: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.exoplayer2;

public class an {
    public static class a {
    }
}
