/*
 * Plain holder of two optional Lottie color values and two optional float values, set once in the
 * constructor and final afterwards.
 */
package com.mellenex.support;

import androidx.annotation.Nullable;

public class KeyframeRange {
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableColorValue xStart;
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableColorValue xEnd;
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue yStart;
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue yEnd;

    /**
     * Any argument may be null. Nothing is validated or copied, so the fields refer to the
     * caller's objects.
     */
    public KeyframeRange( @Nullable com.airbnb.lottie.model.animatable.AnimatableColorValue xStart,  @Nullable com.airbnb.lottie.model.animatable.AnimatableColorValue xEnd, @Nullable com.airbnb.lottie.model.animatable.AnimatableFloatValue yStart,
            @Nullable com.airbnb.lottie.model.animatable.AnimatableFloatValue yEnd) {
        this.xStart = xStart;
        this.xEnd = xEnd;
        this.yStart = yStart;
        this.yEnd = yEnd;
    }
}
