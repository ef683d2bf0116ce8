// Stand-in for Lottie internal com.airbnb.lottie.s: only the members that com.mellenex.support.ShapeFill and com.mellenex.support.GradientFillContent name, in branches no job runs.
package com.airbnb.lottie;

public class s {
    public final Composition b_4 = new Composition();

    public static class Composition {
        public float b() {
            return 0f;
        }
    }
}
