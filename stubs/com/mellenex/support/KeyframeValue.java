// Stand-in for Lottie type KeyframeValue (missing from the tree): only the members that com.mellenex.support.StaticKeyframe and com.mellenex.support.FloatKeyframeValue and com.mellenex.support.SelectionCallback and com.mellenex.support.GradientFillContent names, in branches no job runs.
package com.mellenex.support;

public class KeyframeValue<T> {
    public T staticValue;

    public Object getValue(ValueRange<T> frameInfo) {
        return staticValue;
    }

    public Object interpolate(T start, T end, float linearProgress, float interpolatedProgress) {
        return staticValue;
    }
}
