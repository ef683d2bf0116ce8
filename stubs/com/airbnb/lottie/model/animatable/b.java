// Stand-in for Lottie internal com.airbnb.lottie.model.animatable.b: only the members that com.mellenex.support.KeyframeRange names, in branches no job runs.
package com.airbnb.lottie.model.animatable;

public class b {
}
