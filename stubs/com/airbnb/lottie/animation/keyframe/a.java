// Stand-in for Lottie internal com.airbnb.lottie.animation.keyframe.a: only the members that com.mellenex.support.StaticKeyframe and com.mellenex.support.GradientFillContent name, in branches no job runs.
package com.airbnb.lottie.animation.keyframe;

import com.mellenex.support.KeyframeInput;
import com.mellenex.support.KeyframeValue;

import java.util.List;

public abstract class a<K, A> {
    public KeyframeValue<A> e;
    public float d;

    public a(List<?> keyframes) {
    }

    public float c() {
        return 1.0f;
    }

    public abstract A f();

    public abstract A g(KeyframeInput<K> keyframe, float progress);

    public void i() {
    }

    public void j(float progress) {
        this.d = progress;
    }

    public void a(Object listener) {
    }

    public void k(KeyframeValue<A> callback) {
        this.e = callback;
    }
}
