// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.g.e.g: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.g.e;

public class g {
    public static boolean d(int a, int b, int c, int d, int e) {
        return false;
    }

    public interface a {
        boolean evaluate(int a, int b, int c, int d, int e);
    }
}
