// Stand-in for Lottie internal com.airbnb.lottie.animation.keyframe.c: only the members that com.mellenex.support.KeyframeTrimAnimator names, in branches no job runs.
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

public class c extends BaseKeyframeAnimation<Float, Float> {
    public c() {
        super(Collections.emptyList());
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return keyframe.startValue;
    }
}
