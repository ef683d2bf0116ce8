// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.h.q: only the members that com.mellenex.support.MediaSourceDispatchTask names, in branches no job runs.
package com.applovin.exoplayer2.h;

public class q {
    public static class a {
        public static void a(a dispatcher, q listener, j source, m options) {
        }

        public static void b(a dispatcher, q listener, j source, m options) {
        }

        public static void e(a dispatcher, q listener, j source, m options) {
        }
    }
}
