// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.b.g: only the members that com.mellenex.support.ErrorNotifier names, in branches no job runs.
package com.applovin.exoplayer2.b;

public class g {
    public static class a {
        public static void a(a dispatcher, Exception error) {
        }

        public static void d(a dispatcher, Exception error) {
        }
    }
}
