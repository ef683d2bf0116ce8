package com.mellenex.support;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Animation that yields one fixed value instead of reading from keyframes.
 */
public class StaticKeyframe<K, A> extends com.airbnb.lottie.animation.keyframe.a<K, A> {
    public final A value;

    public StaticKeyframe(KeyframeValue<A> keyframeValue, @Nullable A value) {
        // The list is empty because the value never comes from keyframes.
        super(Collections.emptyList());
        new ValueRange<>();
        k(keyframeValue);
        this.value = value;
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final float c() {
        // Always 1.0, whatever the progress.
        return 1.0f;
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final A f() {
        KeyframeValue<A> keyframeValue = this.e;
        A current = this.value;
        // The same value is passed as both start and end, and progress as both fractions, so the
        // result does not vary between endpoints.
        float f = this.d;
        return (A) keyframeValue.interpolate(current, current, f, f);
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final A g(KeyframeInput<K> keyframeInput, float f) {
        return f();
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final void i() {
        // super.i() is called only when e is set.
        if (this.e != null) {
            super.i();
        }
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final void j(float f) {
        // Stores the progress without calling super.
        this.d = f;
    }

    public StaticKeyframe() {
        super(null);
        throw null;
    }
}
