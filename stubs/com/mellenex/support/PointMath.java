// Stand-in for Lottie type PointMath (missing from the tree): only the members that com.mellenex.support.FloatKeyframeValue names, in branches no job runs.
package com.mellenex.support;

import android.graphics.PointF;

public final class PointMath {
    public static final PointF ZERO = new PointF();
}
