// Stand-in for Lottie type KeyframeInput (missing from the tree): only the members that com.mellenex.support.StaticKeyframe and com.mellenex.support.KeyframeSource names, in branches no job runs.
package com.mellenex.support;

public class KeyframeInput<T> {
}
