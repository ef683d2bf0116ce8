// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.j.c.e: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2.j.c;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class e extends g_2 {
    public static e a(Bundle bundle) {
        return new e();
    }
}
