/*
 * Blends two packed ARGB ints for animators. Each color channel is decoded to a 0–1 value raised
 * to the 2.2 power, blended by fraction through SpanUtils.scaleOffset, then raised to 1/2.2 and
 * rescaled to 0–255. Alpha is blended without the power curve.
 */
package com.mellenex.support;

import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

// Interpolates ARGB colors in linear space (gamma 2.2)
public class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    @NonNull
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integers, or these casts throw ClassCastException.
        int startInt = (Integer) startValue;
        int endInt = (Integer) endValue;

        float p0 = ((startInt >> 24) & 255) / 255.0f;
        float p1 = (float) Math.pow(((startInt >> 16) & 255) / 255.0f, 2.2d);
        float p2 = (float) Math.pow(((startInt >> 8) & 255) / 255.0f, 2.2d);
        float p3 = (float) Math.pow((startInt & 255) / 255.0f, 2.2d);
        float p4 = (float) Math.pow(((endInt >> 16) & 255) / 255.0f, 2.2d);
        float p5 = (float) Math.pow(((endInt >> 8) & 255) / 255.0f, 2.2d);
        float p6 = (float) Math.pow((endInt & 255) / 255.0f, 2.2d);
        float a = SpanUtils.scaleOffset(((endInt >> 24) & 255) / 255.0f, p0, fraction, p0);
        float r = SpanUtils.scaleOffset(p4, p1, fraction, p1);
        float g = SpanUtils.scaleOffset(p5, p2, fraction, p2);
        float b = SpanUtils.scaleOffset(p6, p3, fraction, p3);
        // 0.4545… is 1/2.2, which undoes the decode: a channel of 128 becomes about 0.22 in linear
        // space and returns to 128 here.
        float red = (float) Math.pow(r, 0.45454545454545453d) * 255.0f;
        float green = (float) Math.pow(g, 0.45454545454545453d) * 255.0f;
        float blue = (float) Math.pow(b, 0.45454545454545453d) * 255.0f;
        int alphaBits = Math.round(a * 255.0f) << 24;
        int argbBits = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argbBits;
    }
}
