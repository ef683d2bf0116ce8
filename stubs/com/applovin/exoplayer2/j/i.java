// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.j.i: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class i extends g_2 {
    public static i a(Bundle bundle) {
        return new i();
    }
}
