/*
 * The overlay id comes from the given attributes and default styles. If it is unset, or the
 * context is already a ContextThemeWrapper for that exact id, the original context is returned
 * unchanged. Otherwise a new wrapper carries the overlay, and the view's own theme attribute is
 * applied on top of it.
 */
package com.mellenex.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps a context with the theme overlay set through {@code materialThemeOverlay}.
 */
public class ThemeOverlayHelper {
    /**
     * Index 0 is android:theme and index 1 the library theme attribute; wrapWithOverlay prefers
     * index 0 and falls back to index 1.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{com.ludashi.clean.R.attr.materialThemeOverlay};

    @NonNull
    public static Context wrapWithOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlay = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Only the outermost context is checked, so a matching wrapper deeper in the chain does
        // not count as already wrapped.
        boolean wrapped =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;

        if (themeOverlay == 0 || wrapped) {
            // Ignore if it is not set or if it is already applied.
            return context;
        }

        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlay);
        // Attach resolved theme attribute to the new theme.
        typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int currentTheme = typedArray.getResourceId(0, 0);
        int fallbackTheme = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        // E.g. android:theme unset (0) with the library theme set gives the library theme; with
        // both 0, no style is applied.
        currentTheme =
                (currentTheme == 0)
                        ? fallbackTheme
                        : currentTheme;

        if (currentTheme != 0) {
            // force=true lets the view's theme override values the overlay already set.
            wrapper.getTheme().applyStyle(currentTheme, true);
        }
        return wrapper;
    }
}
