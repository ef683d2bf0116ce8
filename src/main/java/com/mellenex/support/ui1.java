/*
 * Shape updater that draws a single quarter-circle corner.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public class ui1 extends ShapeUpdater {

    public final float cornerSize;

    public ui1() {
        this.cornerSize = -1.0f;
    }

    @Override
    public final void applyShape(float f, float f2, @NonNull com.google.android.material.shape.ShapePath path) {
        // The corner radius is the product f2 * f, and the arc sweeps 90 degrees starting from
        // 180.
        path.reset(0.0f, f2 * f, 180.0f, 90.0f);
        // The bounding square is twice the radius, so f = 10 and f2 = 0.5 give radius 5 and a
        // 10x10 box.
        float f3 = f2 * 2.0f * f;
        path.addArc(0.0f, 0.0f, f3, f3, 180.0f, 90.0f);
    }
}
