// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.i.a_2: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class a_2 extends g_2 {
    public static a_2 a(Bundle bundle) {
        return new a_2();
    }
}
