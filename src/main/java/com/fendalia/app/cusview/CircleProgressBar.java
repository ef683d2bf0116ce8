/*
 * Draws a fixed-size ring: a full background circle, with a round-capped progress arc on top that
 * starts at the top and sweeps clockwise. Colors, radius, stroke width, max and initial progress
 * come from styled attributes, read by index. Progress is held as an angle: setProgress multiplies
 * by degreesPerUnit (360 / max) and redraws, and getProgress divides back. onMeasure fixes the
 * size and sets the arc bounds and center, so it has to run before onDraw produces anything in the
 * right place.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mellenex.support.DensityUtils;
import com.fendalia.app.R;

public class CircleProgressBar extends View {


    public final Context context;
    public int backgroundColor;
    public int progressColor;
    public int strokeWidth;

    /**
     * Circle radius in pixels, from attribute index 2, default 200.
     */
    public int radius;

    public RectF arcBounds;

    public Paint paint;

    /**
     * Sweep of the progress arc in degrees, from 0 to 360 when progress is within 0..max.
     */
    public float progressAngle;

    public int measuredHeight;

    public int measuredWidth;


    public float max;

    public float centerX;
    public float centerY;
    /**
     * Degrees per unit of progress, 360 / max; a max of 0 makes it Infinity under float division.
     */
    public float degreesPerUnit;

    public float getMax() {
        return max;
    }

    public float getProgress() {
        // Converts the stored angle back to progress units, e.g. 90 degrees with max 100 gives 90
        // / 3.6 = 25.
        return progressAngle / degreesPerUnit;
    }



    public CircleProgressBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.attributeIdsSix);
        backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, com.ludashi.clean.R.color.color_20FFFFFF));
        progressColor = typedArray.getColor(1, ContextCompat.getColor(context, com.ludashi.clean.R.color.white));
        radius = typedArray.getDimensionPixelSize(2, 200);
        strokeWidth = typedArray.getDimensionPixelSize(3, DensityUtils.dp2px(15.0F));
        max = typedArray.getInteger(4, 100);
        degreesPerUnit = 360f / max;
        // Progress is stored as degrees, and getProgress converts it back to progress units. The
        // default of 1 unit with max 100 is 3.6.
        progressAngle = typedArray.getInteger(5, 1) * degreesPerUnit;
        typedArray.recycle();

        arcBounds = new RectF();


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        // The paint is in STROKE style, so this draws a ring of strokeWidth centered on the
        // radius, not a filled disc.
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(progressColor);
        // A start angle of -90 is twelve o'clock, and the positive sweep runs clockwise; useCenter
        // false keeps it an open arc.
        canvas.drawArc(arcBounds, -90, progressAngle, false, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs: both sides are the diameter plus one stroke, e.g. radius 200
        // and stroke 40 give 440 px.
        measuredWidth = measuredHeight = radius * 2 + strokeWidth;
        setMeasuredDimension(measuredWidth, measuredHeight);
        // Insetting by half a stroke leaves a square of 2*radius, so the arc lies on the same
        // circle as the background ring; the half stroke is integer division, e.g. 15 gives 7.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, measuredWidth - strokeWidth / 2, measuredHeight - strokeWidth / 2);
        centerX = measuredWidth / 2f;
        centerY = measuredHeight / 2f;
    }

    public void setMax(float max) {
        this.max = max;
        // Only changes the scale for later setProgress calls; it does not redraw, and
        // progressAngle keeps its old value until the next setProgress.
        degreesPerUnit = 360f / max;
    }

    public void setProgress(float progress) {
        // E.g. progress 50 with max 100 gives 180 degrees, a half ring.
        progressAngle = progress * degreesPerUnit;
        invalidate();
    }
}
