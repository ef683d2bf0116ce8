// Stand-in for AndroidX constraintlayout-core internal androidx.constraintlayout.core.state.Transition: only the members that com.mellenex.support.TaggedListener and com.mellenex.support.MultiTypeFactory name, in branches no job runs.
package androidx.constraintlayout.core.state;

public class Transition {
    public static float f(String curve, float v) {
        return v;
    }

    public static float a(float v) {
        return v;
    }

    public static float b(float v) {
        return v;
    }

    public static float c(float v) {
        return v;
    }

    public static float d(float v) {
        return v;
    }

    public static float e(float v) {
        return v;
    }

    public static float g(float v) {
        return v;
    }

    public static float h(float v) {
        return v;
    }
}
