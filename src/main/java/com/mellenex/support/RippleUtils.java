/*
 * Builds and checks ripple color state lists. createRippleColorStateList derives two entries from
 * a base list, reading the colors through colorWithDoubledAlpha. sanitizeColorStateList replaces a
 * null list with transparent and warns on older API levels. isActiveState tests whether a state
 * set is enabled and interacted with. The static state arrays are the lookup keys these methods
 * pass in.
 */
package com.mellenex.support;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RippleUtils {
    public static final int[] PRESSED_STATE_SET = {
            android.R.attr.state_pressed
    };
    public static final int[] SELECTED_PRESSED_STATE_SET = {
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] SELECTED_STATE_SET = {
            android.R.attr.state_selected
    };
    public static final int[] ENABLED_PRESSED_STATE_SET = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    @VisibleForTesting
    public static final String TAG = RippleUtils.class.getSimpleName();

    @NonNull
    public static ColorStateList createRippleColorStateList(@Nullable ColorStateList rippleColor) {
        // ColorStateList matches entries in order. The selected entry comes first and
        // StateSet.NOTHING matches anything, so a selected view gets the selected+pressed color
        // and every other state gets the pressed color.
        int[][] rippleColorStateList =
                new int[2][];
        int[] rippleColorArray = new int[2];
        int i = 0;

        rippleColorStateList[i] = SELECTED_STATE_SET;
        rippleColorArray[i] = colorWithDoubledAlpha(rippleColor, SELECTED_PRESSED_STATE_SET);
        i++;
        rippleColorStateList[i] = StateSet.NOTHING;
        rippleColorArray[i] = colorWithDoubledAlpha(rippleColor, PRESSED_STATE_SET);
        i++;
        return new ColorStateList(rippleColorStateList, rippleColorArray);
    }

    @ColorInt
    public static int colorWithDoubledAlpha(@Nullable ColorStateList baseColor, int[] states) {
        // A null base gives transparent. Alpha is doubled and capped at 255: 64 becomes 128, and
        // 200 becomes 255, while transparent stays at 0.
        int result = (baseColor != null) ? baseColor.getColorForState(states, baseColor.getDefaultColor()) : Color.TRANSPARENT;
        int alpha = Color.alpha(result);
        return ColorUtils.setAlphaComponent(result, Math.min(alpha * 2, 255));
    }


    @NonNull
    public static ColorStateList sanitizeColorStateList(@Nullable ColorStateList rippleColor) {
        if (rippleColor != null) {
            // On API 27 and below, a transparent default paired with a visible pressed color only
            // logs a warning. The list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27) {
                if (Color.alpha(rippleColor.getDefaultColor()) == 0
                        && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                    Log.w(
                            TAG,
                            "Use a non-transparent color for the default color as it will be used to finish"
                                    + " ripple animations.");
                }
            }
            return rippleColor;
        }
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    public static boolean isActiveState(@NonNull int[] states) {
        boolean containsEnabled = false;
        boolean containsActive = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                containsEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                containsActive = true;
            }
        }

        // Both conditions are required: {enabled, pressed} passes, {pressed} alone fails, and
        // {enabled} alone fails.
        return containsEnabled && containsActive;
    }
}
