// Stand-in for Lottie's BaseStrokeContent (com.airbnb.lottie.animation.content.a, the obfuscated name the island files use), which com.mellenex.support.GradientFillContent extends: Lottie 6.1.0 keeps BaseStrokeContent's constructor and its paint package-private, so a class outside this package can't extend it. This one sits in the package, extends the real class and passes those on; d is the island's value-callback hook, which takes the island's own KeyframeValue rather than Lottie's LottieValueCallback.
package com.airbnb.lottie.animation.content;

import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.mellenex.support.KeyframeValue;

import java.util.List;

public abstract class a extends BaseStrokeContent {
    public final Paint i;

    public a(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashPattern,
            AnimatableFloatValue dashOffset) {
        super(drawable, layer, cap, join, miterLimit, opacity, width, dashPattern, dashOffset);
        this.i = paint;
    }

    public void d(KeyframeValue callback, Object property) {
    }
}
