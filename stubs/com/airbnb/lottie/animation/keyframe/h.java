// Stand-in for Lottie internal com.airbnb.lottie.animation.keyframe.h: only the members that com.mellenex.support.GradientFillContent names, in branches no job runs.
package com.airbnb.lottie.animation.keyframe;

public class h {
    public float d;

    public void a(Object listener) {
    }

    public Object f() {
        return null;
    }
}
