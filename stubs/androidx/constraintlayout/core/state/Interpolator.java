// Stand-in for AndroidX constraintlayout-core internal androidx.constraintlayout.core.state.Interpolator: only the members that com.mellenex.support.TaggedListener and com.mellenex.support.MultiTypeFactory name, in branches no job runs.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
