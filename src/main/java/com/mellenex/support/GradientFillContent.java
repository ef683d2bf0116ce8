/*
 * Draws a Lottie gradient stroke. The constructor turns the stroke's cap and join ordinals into
 * Paint values, and creates the color, start-point and end-point keyframe animations. Each of
 * these registers this object as a listener and is added to the layer. On each draw, a key is
 * derived from the three animations' progress. A cached LinearGradient or RadialGradient is then
 * looked up, or built from the current values. The shader is installed and drawing is left to the
 * superclass. A dynamic color override, attached through d, replaces the keyframe colors when each
 * shader is built.
 */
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

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent extends com.airbnb.lottie.animation.content.a {
    /**
     * Keyed by computeCacheKey, so every frame whose rounded progress values match reuses one
     * shader instead of allocating a new one.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Reused on each draw as the output of getBounds.
     */
    public final RectF gradientBounds = new RectF();
    public final String contentName;
    public final GradientType gradientType;
    public final boolean hidden;
    /**
     * Duration divided by 32 and truncated: a duration of 3200 gives 100 steps. A duration under
     * 32 gives 0, so every progress term rounds to 0 and the cache key is always 17.
     */
    public final int cacheScale;
    public final com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation colorsKeyframe;
    public final com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation startPointKeyframe;
    public final com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation endPointKeyframe;
    /**
     * Set only through d. When it is non-null, its value replaces the keyframe colors in
     * resolveColors.
     */
    @Nullable
    public StaticKeyframe colorCallback;

    public GradientFillContent(com.airbnb.lottie.LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer,
            com.airbnb.lottie.model.content.GradientStroke gradientStroke) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and any other to SQUARE. Join ordinal 0 maps to
        // MITER, 1 to ROUND, 2 to BEVEL and any other to null.
        super(drawable, layer,
                gradientStroke.getCapType().ordinal() != 0
                        ? gradientStroke.getCapType().ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
                gradientStroke.getJoinType().ordinal() != 0
                        ? gradientStroke.getJoinType().ordinal() != 1
                                ? gradientStroke.getJoinType().ordinal() != 2 ? null : Paint.Join.BEVEL
                                : Paint.Join.ROUND
                        : Paint.Join.MITER,
                gradientStroke.getMiterLimit(), gradientStroke.getOpacity(), gradientStroke.getWidth(), gradientStroke.getLineDashPattern(), gradientStroke.getDashOffset());
        this.contentName = gradientStroke.getName();
        this.gradientType = gradientStroke.getGradientType();
        this.hidden = gradientStroke.isHidden();
        this.cacheScale = (int) (drawable.getComposition().getDuration() / 32.0F);
        this.colorsKeyframe = (com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation) gradientStroke.getGradientColor().createAnimation();
        // Adding each animation to the layer lets the layer drive its progress. The listener
        // registration notifies this object when a value changes.
        this.colorsKeyframe.addUpdateListener(this);
        layer.addAnimation(this.colorsKeyframe);
        this.startPointKeyframe = (com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation) gradientStroke.getStartPoint().createAnimation();
        this.startPointKeyframe.addUpdateListener(this);
        layer.addAnimation(this.startPointKeyframe);
        this.endPointKeyframe = (com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation) gradientStroke.getEndPoint().createAnimation();
        this.endPointKeyframe.addUpdateListener(this);
        layer.addAnimation(this.endPointKeyframe);
    }

    /**
     * Every property first goes through super.d; only the property that is the very object
     * DefaultValues.emptyArray gets the extra handling below.
     */
    @Override
    public final void d(@Nullable KeyframeValue callback, Object property) {
        super.d(callback, property);
        // Matched by identity. The previous color callback is detached from the layer before a new one is
        // attached, so at most one stays registered. A null callback only clears it.
        if (property == DefaultValues.emptyArray) {
            if (this.colorCallback != null) {
                this.layer.removeAnimation(this.colorCallback);
            }

            if (callback == null) {
                this.colorCallback = null;
            } else {
                // The new keyframe gets this as listener and is added to the layer, like the three
                // built in the constructor, so its updates reach this content.
                this.colorCallback = new StaticKeyframe(callback, null);
                this.colorCallback.addUpdateListener(this);
                this.layer.addAnimation(this.colorCallback);
            }

        }
    }

    /**
     * With no override, the input array comes back untouched. With an override of equal length,
     * the input array is overwritten in place and returned. Otherwise a new array is allocated: 3
     * keyframe colors against 2 override colors yields a fresh array of 2.
     */
    public final int[] resolveColors(int[] colors) {
        if (this.colorCallback != null) {
            Integer[] dynamicColors = (Integer[]) this.colorCallback.getValue();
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
     * Each keyframe's progress is scaled and rounded, and zero terms are skipped. With scale 3: start 0.5
     * rounds to 2, end 0 is skipped and colors 1.0 gives 3, so the key is 527*2*31*3 = 98022.
     */
    public final int computeCacheKey() {
        int startRound = Math.round(this.startPointKeyframe.getProgress() * (float) this.cacheScale);
        int endRound = Math.round(this.endPointKeyframe.getProgress() * (float) this.cacheScale);
        int colorsRound = Math.round(this.colorsKeyframe.getProgress() * (float) this.cacheScale);
        // 17 stands in as the seed when the start term is zero, so all-zero progress gives a key
        // of 17.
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
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden content draws nothing and leaves the paint's shader untouched.
        if (!this.hidden) {
            this.getBounds(this.gradientBounds, parentMatrix, false);
            GradientType linearType = GradientType.LINEAR;
            com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation colors = this.colorsKeyframe;
            com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation endPoint = this.endPointKeyframe;
            com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation startPoint = this.startPointKeyframe;
            Shader shader;
            PointF start;
            PointF end;
            if (this.gradientType == linearType) {
                // On a cache miss, the gradient runs from the start point to the end point with
                // the resolved colors and the keyframe positions. CLAMP repeats the edge colors
                // beyond the two ends.
                long linearKey = (long) this.computeCacheKey();
                shader = this.linearGradientCache.get(linearKey);
                if (shader == null) {
                    start = (PointF) startPoint.getValue();
                    end = (PointF) endPoint.getValue();
                    GradientColor gradientColors = colors.getValue();
                    int[] resolvedColors = this.resolveColors(gradientColors.getColors());
                    shader = new LinearGradient(start.x, start.y, end.x, end.y, resolvedColors,
                            gradientColors.getPositions(), Shader.TileMode.CLAMP);
                    this.linearGradientCache.put(linearKey, (LinearGradient) shader);
                }
            } else {
                long radialKey = (long) this.computeCacheKey();
                shader = this.radialGradientCache.get(radialKey);
                if (shader == null) {
                    start = (PointF) startPoint.getValue();
                    end = (PointF) endPoint.getValue();
                    GradientColor gradientColors = colors.getValue();
                    int[] resolvedColors = this.resolveColors(gradientColors.getColors());
                    float[] positions = gradientColors.getPositions();
                    float startX = start.x;
                    float startY = start.y;
                    float endX = end.x;
                    float endY = end.y;
                    // The radius is the start-to-end distance, with the circle centered on the
                    // start point. For example, start (0,0) and end (3,4) give a radius of 5.
                    float radius = (float) Math.hypot((double) (endX - startX), (double) (endY - startY));
                    shader = new RadialGradient(startX, startY, radius, resolvedColors, positions,
                            Shader.TileMode.CLAMP);
                    this.radialGradientCache.put(radialKey, (RadialGradient) shader);
                }
            }

            // This runs on cache hits too, because a cached shader is shared across draws while
            // the parent matrix can differ between them.
            shader.setLocalMatrix(parentMatrix);
            this.i.setShader(shader);
            // The shader must be set on i before super.draw so the stroke drawn there picks it up.
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public final String getName() {
        return this.contentName;
    }
}
