/*
 * Holds the paints and shared gradient tables used to draw a shadow. setShadowColor turns one
 * color into three alpha-adjusted variants and gives the strongest to outerPaint.
 */
package com.mellenex.support;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {
    public static final int[] shadowColors = new int[3];
    /**
     * These static arrays are shared by every instance, and each color array has the same length
     * as its stop array.
     */
    public static final float[] shadowStops = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public final Path shadowPath = new Path();
    public final Paint transparentPaint;
    @NonNull
    public final Paint outerPaint;
    @NonNull
    public final Paint cornerPaint;
    @NonNull
    public final Paint edgePaint;
    public int startAlpha;
    public int midAlpha;
    public int endAlpha;

    {
        transparentPaint = new Paint();
        outerPaint = new Paint();
    }

    public ShadowPainter() {
        this.setShadowColor(-16777216);
        this.transparentPaint.setColor(0);
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Copies cornerPaint after its fill style is set, so the edge paint fills too.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public final void setShadowColor(int shadowColor) {
        // Each field holds the full color with only its alpha replaced: 0xFFFF0000 becomes
        // 0x44FF0000 at alpha 68 and 0x14FF0000 at alpha 20.
        this.startAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.outerPaint.setColor(this.startAlpha);
    }
}
