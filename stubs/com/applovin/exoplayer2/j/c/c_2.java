// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.j.c.c_2: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.j.c;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class c_2 extends g_2 {
    public static c_2 b(Bundle bundle) {
        return new c_2();
    }
}
