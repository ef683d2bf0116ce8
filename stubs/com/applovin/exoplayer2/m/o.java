// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.m.o: only the members that com.mellenex.support.CallbackRouter and com.mellenex.support.MultiTypeFactory name, in branches no job runs.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class o extends g_2 {
    public static o a(Bundle bundle) {
        return new o();
    }
}
