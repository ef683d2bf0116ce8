package com.mellenex.support;

import java.util.List;

/**
 * Animation source backed by a keyframe list; createAnimation builds the animation from those
 * keyframes.
 */
public interface KeyframeSource<K, A> {
    com.airbnb.lottie.animation.keyframe.a<K, A> createAnimation();

    List<KeyframeInput<K>> getKeyframes();

    boolean isStatic();
}
