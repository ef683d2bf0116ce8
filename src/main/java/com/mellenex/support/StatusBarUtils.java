package com.mellenex.support;

import android.content.Context;

/**
 * Status bar measurements used to place views below it.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Extra offset below the status bar: the height of the action bar. */
    public static int getTopOffset() {
        return (int) (56 * AppContextHolder.appContext.getResources().getDisplayMetrics().density);
    }
}
