/*
 * Static holder for two volatile listeners and a depth counter, limited to library use;
 * decrementDepth never lets depth drop below zero.
 */
package com.mellenex.support;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class TrackerState {
    public static volatile TrackerObserver secondaryListener;
    public static volatile TrackerListener primaryListener;
    
    public static int depth;

    public static void decrementDepth() {
        if (depth > 0) {
            --depth;
        }
    }
}
