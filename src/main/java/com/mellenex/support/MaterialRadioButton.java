/*
 * Radio button that can tint its button with colours taken from the theme. The constructor wraps
 * the context in a theme overlay, reads the styled attributes, applies an explicit tint if one is
 * given and records the theme-colour flag. When the view is attached, the theme tint is applied
 * only if that flag is on and no tint is already set. setUseMaterialThemeColors switches it later.
 * The theme tint list is built lazily on first use and cached in tintList.
 */
package com.mellenex.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;

/**
 * Special RadioButton テーマカラーの処理をするためだけのもの
 */
public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Each row pairs by index with the colour array built in getMaterialThemeColorsTintList.
     * ColorStateList picks the first row matching the view's state, and a negative id means that
     * state must be absent.
     */
    public static final int[][] checkedStates = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked and enabled
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked and enabled
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked and disabled
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked} // Unchecked and disabled
    };
    /**
     * Set from styled attribute index 1 in the constructor and by setUseMaterialThemeColors;
     * onAttachedToWindow reads it.
     */
    public boolean useThemeColors;
    /**
     * Stays null until the theme tint is first needed. After that the same list is returned, and
     * this class never rebuilds it.
     */
    @Nullable
    public ColorStateList tintList;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The overlay-wrapped context goes to super, so getContext below returns that wrapped
        // context, and attributes are read through it.
        super(
                ThemeOverlayHelper.wrapWithOverlay(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        com.ludashi.clean.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        Context context2 = getContext();
        TypedArray a =
                com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        com.google.android.material.R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        com.ludashi.clean.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Indexes 0 and 1 are positions in the MaterialRadioButton styleable array. If a tint is
        // set here, onAttachedToWindow sees it and keeps it instead of the theme colours.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, com.google.android.material.resources.MaterialResources.getColorStateList(context2, a, 0));
        }
        useThemeColors = a.getBoolean(1, false);
        // Recycled once both values are read; the TypedArray must not be used after this.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int themeColorAccent = ThemeColors.resolveColorAttr(R.attr.colorControlActivated, this);
            int themeColorOnSurface = ThemeColors.resolveColorAttr(com.ludashi.clean.R.attr.colorOnSurface, this);
            int themeColorSurface = ThemeColors.resolveColorAttr(com.ludashi.clean.R.attr.colorSurface, this);

            int[] themeColors = new int[checkedStates.length];
            // Each state gets ThemeColors.blendWithAlpha of the surface colour and a second colour
            // at a fraction: 1.00 with the accent for checked and enabled, 0.54 with on-surface
            // for unchecked and enabled, and 0.38 with on-surface for both disabled rows.
            themeColors[0] = ThemeColors.blendWithAlpha(1.00f, themeColorSurface, themeColorAccent);
            themeColors[1] = ThemeColors.blendWithAlpha(0.54f, themeColorSurface, themeColorOnSurface);
            themeColors[2] = ThemeColors.blendWithAlpha(0.38f, themeColorSurface, themeColorOnSurface);
            themeColors[3] = ThemeColors.blendWithAlpha(0.38f, themeColorSurface, themeColorOnSurface);
            tintList = new ColorStateList(checkedStates, themeColors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colours are applied only when no tint exists yet, so a tint from attributes or
        // code takes priority.
        if (useThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the button tint entirely, including one set from attributes in the
     * constructor, and nothing restores it.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        useThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
