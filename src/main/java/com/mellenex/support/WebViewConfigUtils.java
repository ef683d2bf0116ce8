/*
 * Static one-line wrappers over platform setters for TextView font variation and auto-sizing,
 * Configuration color mode and WebView Safe Browsing.
 */
package com.mellenex.support;

import android.content.res.Configuration;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.widget.TextView;

public final class WebViewConfigUtils {

    public static void setFontVariation(TextView tv, String settings) {
        tv.setFontVariationSettings(settings);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    public static void setAutoSizePresets(TextView tv, int[] sizes) {
        // Preset sizes are read as pixels, so {24, 36} means 24px and 36px.
        tv.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_PX);
    }
    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    public static void setAutoSizeUniform(TextView tv, int min, int max, int step) {
        // min, max and step are in pixels too; for example, 12, 30 and 6 allow sizes of 12, 18, 24
        // and 30 px.
        tv.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, TypedValue.COMPLEX_UNIT_PX);
    }

}
