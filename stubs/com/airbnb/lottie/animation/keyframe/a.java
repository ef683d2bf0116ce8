// Stand-in for Lottie's BaseKeyframeAnimation (com.airbnb.lottie.animation.keyframe.a, the obfuscated name the island files use), which com.mellenex.support.StaticKeyframe extends: Lottie 6.1.0 keeps its constructor, getEndProgress() and the abstract getValue(Keyframe, float) package-private, so a class outside this package can't extend it. This one sits in the package, extends the real class and passes those on as the constructor, c and g; e and k hold the island's own value callback (KeyframeValue), which is not Lottie's LottieValueCallback.
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;
import com.mellenex.support.KeyframeValue;

import java.util.List;

public abstract class a<K, A> extends BaseKeyframeAnimation<K, A> {
    public KeyframeValue<A> e;

    public a(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    public float c() {
        return super.getEndProgress();
    }

    @Override
    float getEndProgress() {
        return c();
    }

    public abstract A g(Keyframe<K> keyframe, float progress);

    @Override
    A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return g(keyframe, keyframeProgress);
    }

    public void k(KeyframeValue<A> callback) {
        this.e = callback;
    }
}
