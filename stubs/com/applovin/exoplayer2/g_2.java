// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.g_2: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class g_2 {
    public interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
