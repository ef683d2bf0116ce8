// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.e.f.d: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.e.f;

public class d {
    public static boolean b(int a, int b, int c, int d, int e) {
        return false;
    }
}
