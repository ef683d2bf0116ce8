// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.b.d: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class d extends g_2 {
    public static d a(Bundle bundle) {
        return new d();
    }
}
