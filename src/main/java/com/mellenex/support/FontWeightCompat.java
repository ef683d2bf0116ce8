/*
 * Applies the system font-weight adjustment, available from API 31, to a typeface. It returns a
 * new typeface, or null when the platform is older or the adjustment is undefined or zero.
 */
package com.mellenex.support;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.math.MathUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FontWeightCompat {

    @Nullable
    public static Typeface adjustFontWeight(@NonNull Configuration config,
                                            @NonNull Typeface font) {
        Typeface adjustedFont = null;
        if (Build.VERSION.SDK_INT >= 31) {
            int adjust = config.fontWeightAdjustment;
            if (adjust != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjust != 0) {
                // Example: weight 400 with an adjustment of 300 gives 700; a sum outside 1 to 1000
                // is clamped, so 900 plus 300 gives 1000.
                int newWeight = MathUtils.clamp(font.getWeight() + adjust, 1, 1000);
                adjustedFont = Typeface.create(font, newWeight, font.isItalic());
            }
        }

        return adjustedFont;
    }
}
