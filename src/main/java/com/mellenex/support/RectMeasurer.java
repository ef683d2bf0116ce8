/*
 * Single-method interface that reduces a non-null RectF to one float.
 */
package com.mellenex.support;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectMeasurer {
    float measure(@NonNull RectF rect);
}
