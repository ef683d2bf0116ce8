// Stand-in for Lottie type GradientType (missing from the tree): only the members that com.mellenex.support.GradientFillContent names, in branches no job runs.
package com.mellenex.support;

public enum GradientType {
    LINEAR,
    RADIAL
}
