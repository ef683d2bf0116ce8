package com.mellenex.support;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

public class GradientFillContent extends com.airbnb.lottie.animation.content.a {
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF gradientBounds = new RectF();
    public final String contentName;
    public final GradientType gradientType;
    public final boolean hidden;
    public final int cacheScale;
    public final com.airbnb.lottie.animation.keyframe.d colorsKeyframe;
    public final com.airbnb.lottie.animation.keyframe.h startPointKeyframe;
    public final com.airbnb.lottie.animation.keyframe.h endPointKeyframe;
    @Nullable
    public StaticKeyframe colorCallback;

    public GradientFillContent(com.airbnb.lottie.s drawable, com.airbnb.lottie.model.layer.b layer,
            com.airbnb.lottie.model.content.a gradientStroke) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and any other to SQUARE. Join ordinal 0 maps to
        // MITER, 1 to ROUND, 2 to BEVEL and any other to null.
        super(drawable, layer,
                gradientStroke.h.ordinal() != 0
                        ? gradientStroke.h.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
                gradientStroke.i.ordinal() != 0
                        ? gradientStroke.i.ordinal() != 1
                                ? gradientStroke.i.ordinal() != 2 ? null : Paint.Join.BEVEL
                                : Paint.Join.ROUND
                        : Paint.Join.MITER,
                gradientStroke.j, gradientStroke.d, gradientStroke.g, gradientStroke.k, gradientStroke.l);
        this.contentName = gradientStroke.a;
        this.gradientType = gradientStroke.b;
        this.hidden = gradientStroke.m;
        // Truncated to an int, so a value of 100 gives 3. This scale sets how finely
        // computeCacheKey tells keyframe states apart.
        this.cacheScale = (int) (drawable.b_4.b() / 32.0F);
        this.colorsKeyframe = (com.airbnb.lottie.animation.keyframe.d) gradientStroke.c.a();
        // Each keyframe reports back to this content and is registered on the layer. The same pair
        // of calls repeats for both points.
        this.colorsKeyframe.a(this);
        layer.f(this.colorsKeyframe);
        this.startPointKeyframe = (com.airbnb.lottie.animation.keyframe.h) gradientStroke.e.a();
        this.startPointKeyframe.a(this);
        layer.f(this.startPointKeyframe);
        this.endPointKeyframe = (com.airbnb.lottie.animation.keyframe.h) gradientStroke.f.a();
        this.endPointKeyframe.a(this);
        layer.f(this.endPointKeyframe);
    }

    @Override
    public final void d(@Nullable KeyframeValue callback, Object property) {
        super.d(callback, property);
        // Matched by identity. The previous color callback is detached from f before a new one is
        // attached, so at most one stays registered. A null callback only clears it.
        if (property == DefaultValues.emptyArray) {
            if (this.colorCallback != null) {
                this.f.m(this.colorCallback);
            }

            if (callback == null) {
                this.colorCallback = null;
            } else {
                this.colorCallback = new StaticKeyframe(callback, null);
                this.colorCallback.a(this);
                this.f.f(this.colorCallback);
            }

        }
    }

    /**
     * When the lengths match, the given array is overwritten in place and returned. Otherwise a
     * new array sized to the dynamic colors is returned. Without a callback the input comes back
     * unchanged.
     */
    public final int[] resolveColors(int[] colors) {
        if (this.colorCallback != null) {
            Integer[] dynamicColors = (Integer[]) this.colorCallback.f();
            if (colors.length == dynamicColors.length) {
                for (int index = 0; index < colors.length; ++index) {
                    colors[index] = dynamicColors[index];
                }
            } else {
                colors = new int[dynamicColors.length];

                for (int index = 0; index < dynamicColors.length; ++index) {
                    colors[index] = dynamicColors[index];
                }
            }
        }

        return colors;
    }

    /**
     * Each keyframe's d is scaled and rounded, and zero terms are skipped. With scale 3: start 0.5
     * rounds to 2, end 0 is skipped and colors 1.0 gives 3, so the key is 527*2*31*3 = 98022.
     */
    public final int computeCacheKey() {
        int startRound = Math.round(this.startPointKeyframe.d * (float) this.cacheScale);
        int endRound = Math.round(this.endPointKeyframe.d * (float) this.cacheScale);
        int colorsRound = Math.round(this.colorsKeyframe.d * (float) this.cacheScale);
        int hash = startRound != 0 ? 527 * startRound : 17;
        if (endRound != 0) {
            hash = hash * 31 * endRound;
        }

        if (colorsRound != 0) {
            hash = hash * 31 * colorsRound;
        }

        return hash;
    }

    @Override
    public final void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden content draws nothing at all.
        if (!this.hidden) {
            this.e(this.gradientBounds, parentMatrix, false);
            GradientType linearType = GradientType.LINEAR;
            com.airbnb.lottie.animation.keyframe.d colors = this.colorsKeyframe;
            com.airbnb.lottie.animation.keyframe.h endPoint = this.endPointKeyframe;
            com.airbnb.lottie.animation.keyframe.h startPoint = this.startPointKeyframe;
            Shader shader;
            PointF start;
            PointF end;
            if (this.gradientType == linearType) {
                // Linear and radial shaders use separate caches, so a key never returns the wrong
                // shader type. A shader is built only for a key not seen before.
                long linearKey = (long) this.computeCacheKey();
                shader = this.linearGradientCache.get(linearKey);
                if (shader == null) {
                    start = (PointF) startPoint.f();
                    end = (PointF) endPoint.f();
                    GradientColors gradientColors = (GradientColors) colors.f();
                    int[] resolvedColors = this.resolveColors(gradientColors.colors);
                    shader = new LinearGradient(start.x, start.y, end.x, end.y, resolvedColors,
                            gradientColors.positions, Shader.TileMode.CLAMP);
                    this.linearGradientCache.put(linearKey, (LinearGradient) shader);
                }
            } else {
                long radialKey = (long) this.computeCacheKey();
                shader = this.radialGradientCache.get(radialKey);
                if (shader == null) {
                    start = (PointF) startPoint.f();
                    end = (PointF) endPoint.f();
                    GradientColors gradientColors = (GradientColors) colors.f();
                    int[] resolvedColors = this.resolveColors(gradientColors.colors);
                    float[] positions = gradientColors.positions;
                    float startX = start.x;
                    float startY = start.y;
                    float endX = end.x;
                    float endY = end.y;
                    // The radius is the start-to-end distance: start (0,0) and end (3,4) give 5.
                    float radius = (float) Math.hypot((double) (endX - startX), (double) (endY - startY));
                    shader = new RadialGradient(startX, startY, radius, resolvedColors, positions,
                            Shader.TileMode.CLAMP);
                    this.radialGradientCache.put(radialKey, (RadialGradient) shader);
                }
            }

            // A cached shader is reused across draws, so the current parent matrix is set on it
            // each time before it goes on the paint.
            shader.setLocalMatrix(parentMatrix);
            this.i.setShader(shader);
            super.g(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public final String getName() {
        return this.contentName;
    }
}
