// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.h.a.a: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class a extends g_2 {
    public static com.applovin.exoplayer2.h.a.a a(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a();
    }

    public static class a_2 extends g_2 {
        public static a_2 a(Bundle bundle) {
            return new a_2();
        }
    }
}
