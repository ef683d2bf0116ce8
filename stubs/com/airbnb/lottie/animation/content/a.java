// Stand-in for Lottie internal com.airbnb.lottie.animation.content.a: only the members that com.mellenex.support.GradientFillContent names, in branches no job runs.
package com.airbnb.lottie.animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mellenex.support.KeyframeValue;

public abstract class a {
    public final com.airbnb.lottie.model.layer.b f;
    public final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(com.airbnb.lottie.s drawable, com.airbnb.lottie.model.layer.b layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, Object opacity, Object width, Object dashPattern, Object dashOffset) {
        this.f = layer;
        i.setStyle(Paint.Style.STROKE);
        i.setStrokeCap(cap);
        i.setStrokeJoin(join);
        i.setStrokeMiter(miterLimit);
    }

    public void d(KeyframeValue callback, Object property) {
    }

    public void e(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
    }

    public void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public abstract String getName();
}
