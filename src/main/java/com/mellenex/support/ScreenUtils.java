package com.mellenex.support;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measurements for laying views out under a transparent status bar.
 */
public class ScreenUtils {
    /** Extra pixels added below the status bar for views pinned to the top of the screen. */
    public static int topOffset = 0;

    /** The system status bar height in pixels, or 0 when the platform does not define it. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getTopOffset() {
        return topOffset;
    }
}
