/*
 * Lottie keyframe provider that exposes its keyframes, builds an animation from them and reports
 * whether the value is static.
 */
package com.mellenex.support;

import java.util.List;

public interface KeyframeSource<K, A> {
    com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<K, A> createAnimation();

    List<com.airbnb.lottie.value.Keyframe<K>> getKeyframes();

    boolean isStatic();
}
