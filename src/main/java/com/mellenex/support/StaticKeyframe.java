/*
 * Lottie keyframe animation with no keyframes that yields one fixed value, passed through the
 * callback in field e together with the stored progress. Setting progress only stores it.
 */
package com.mellenex.support;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticKeyframe<K, A> extends com.airbnb.lottie.animation.keyframe.a<K, A> {
    public final A value;

    public StaticKeyframe(KeyframeValue<A> keyframeValue, @Nullable A value) {
        super(Collections.emptyList());
        new ValueRange<>();
        k(keyframeValue);
        this.value = value;
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final float c() {
        // Always returns 1.0f, whatever the progress.
        return 1.0f;
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final A getValue() {
        KeyframeValue<A> keyframeValue = this.e;
        A current = this.value;
        float f = this.progress;
        // The stored value serves as both the start and the end, and progress fills both fraction
        // arguments.
        return (A) keyframeValue.interpolate(current, current, f, f);
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final A g(com.airbnb.lottie.value.Keyframe<K> keyframeInput, float f) {
        // Ignores the keyframe and the fraction and returns the same result as getValue.
        return getValue();
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final void notifyListeners() {
        // super.notifyListeners() is called only when e is set.
        if (this.e != null) {
            super.notifyListeners();
        }
    }

    @Override // com.airbnb.lottie.animation.keyframe.a
    public final void setProgress(float f) {
        // Only stores the progress; no listener is notified here.
        this.progress = f;
    }

    public StaticKeyframe() {
        super(null);
        // This constructor always throws NullPointerException after the superclass call.
        throw null;
    }
}
