// Stand-in for Lottie type TrimPathSpec (missing from the tree): only the members that com.mellenex.support.KeyframeTrimAnimator names, in branches no job runs.
package com.mellenex.support;

public class TrimPathSpec {
    public boolean hidden;
    public Type type;
    public KeyframeSource start;
    public KeyframeSource end;
    public KeyframeSource offset;

    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }
}
