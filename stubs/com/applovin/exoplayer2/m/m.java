// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.m.m: only the members that com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m {
    public static void a(m helper, Display display) {
    }

    public static class b {
        public interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
