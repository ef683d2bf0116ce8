package com.mellenex.support;

/**
 * Fills the app's name into a permission hint (its "%s" placeholder); a hint without one is
 * returned as it is.
 */
public final class HintTextFormatter {

    private HintTextFormatter() {
    }

    public static String format(String hint) {
        if (hint == null || !hint.contains("%")) {
            return hint;
        }
        String appName = "";
        if (AppContextHolder.appContext != null) {
            appName = AppContextHolder.appContext.getApplicationInfo()
                    .loadLabel(AppContextHolder.appContext.getPackageManager()).toString();
        }
        try {
            return String.format(hint, appName);
        } catch (RuntimeException e) {
            return hint;
        }
    }
}
