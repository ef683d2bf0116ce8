// Stand-in for Lottie type GradientColors (missing from the tree): only the members that com.mellenex.support.GradientFillContent names, in branches no job runs.
package com.mellenex.support;

public class GradientColors {
    public final float[] positions;
    public final int[] colors;

    public GradientColors(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
