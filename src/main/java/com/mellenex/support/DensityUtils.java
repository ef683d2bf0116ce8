package com.mellenex.support;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion. The forms without a Context use the system display metrics.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
