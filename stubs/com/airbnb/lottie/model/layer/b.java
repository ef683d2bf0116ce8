// Stand-in for Lottie internal com.airbnb.lottie.model.layer.b: only the members that com.mellenex.support.KeyframeTrimAnimator and com.mellenex.support.ShapeFill and com.mellenex.support.GradientFillContent name, in branches no job runs.
package com.airbnb.lottie.model.layer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class b {
    public void f(BaseKeyframeAnimation<?, ?> animation) {
    }

    public void f(Object animation) {
    }

    public void m(Object animation) {
    }
}
