/*
 * Holds font lookup state for a Lottie drawable. The asset manager comes from the hosting view's
 * context, and the two maps and the pair start empty.
 */
package com.mellenex.support;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class FontAssets {
    public final String fontExtension = ".ttf";
    public final SafePair<String> fontFamilies = new SafePair<>();
    public final HashMap fontMap = new HashMap<>();
    public final HashMap glyphMap = new HashMap<>();
    public final AssetManager assetManager;

    public FontAssets( Drawable.Callback callback, @Nullable com.airbnb.lottie.FontAssetDelegate delegate) {
        // Assets can be reached only through a View; any other callback logs a warning and leaves
        // assetManager null.
        if (!(callback instanceof View)) {
            LottieWarnings.warnOnce("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }
    assetManager = ((View) callback).getContext().getAssets();

    }
}
