// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.l.p: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.exoplayer2.l;

public class p {
    public interface a {
        void invoke(Object obj);
    }

    public interface b {
        void invoke(Object obj, m metadata);
    }
}
