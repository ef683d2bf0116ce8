package com.mellenex.support;

import androidx.annotation.Nullable;

public class KeyframeRange {
    @Nullable
    public final com.airbnb.lottie.model.animatable.a xStart;
    @Nullable
    public final com.airbnb.lottie.model.animatable.a xEnd;
    @Nullable
    public final com.airbnb.lottie.model.animatable.b yStart;
    @Nullable
    public final com.airbnb.lottie.model.animatable.b yEnd;

    /**
     * Any of the four bounds may be null. The fields are final, so they cannot be reassigned after
     * construction.
     */
    public KeyframeRange( @Nullable com.airbnb.lottie.model.animatable.a xStart,  @Nullable com.airbnb.lottie.model.animatable.a xEnd, @Nullable com.airbnb.lottie.model.animatable.b yStart,
            @Nullable com.airbnb.lottie.model.animatable.b yEnd) {
        this.xStart = xStart;
        this.xEnd = xEnd;
        this.yStart = yStart;
        this.yEnd = yEnd;
    }
}
