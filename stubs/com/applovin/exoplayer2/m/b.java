// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.m.b: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class b extends g_2 {
    public static b a(Bundle bundle) {
        return new b();
    }
}
