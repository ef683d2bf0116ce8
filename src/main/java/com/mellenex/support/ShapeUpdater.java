/*
 * Hook for changing a Material shape path; the base implementation does nothing.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

public class ShapeUpdater {
    public void applyShape(float angle, float strokeThickness, @NonNull com.google.android.material.shape.ShapePath shapePath) {
    }
}
