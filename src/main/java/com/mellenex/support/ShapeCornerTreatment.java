/*
 * Cuts a corner with one straight diagonal line whose size scales with amount times edgeLength.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public class ShapeCornerTreatment extends ShapeUpdater {
    public final float cornerSize;

    public ShapeCornerTreatment() {
        this.cornerSize = -1.0f;
    }

    @Override
    public final void applyShape(float amount, float edgeLength, @NonNull com.google.android.material.shape.ShapePath shapePath) {
        // Starts at (0, amount*edgeLength) with a 180-degree start angle and a 90-degree sweep.
        shapePath.reset(0.0f, amount * edgeLength, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f)) * amount;
        // sin 90 is 1 and sin 0 is 0, so the line ends at (amount*edgeLength, 0); with amount 0.5
        // and edgeLength 20, the cut runs from (0,10) to (10,0).
        shapePath.lineTo(
            (float) (sin * edgeLength),
            (float) (Math.sin(Math.toRadians(0.0f)) * amount * edgeLength)
        );
    }
}
