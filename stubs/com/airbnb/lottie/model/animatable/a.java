// Stand-in for Lottie internal com.airbnb.lottie.model.animatable.a: only the members that com.mellenex.support.KeyframeRange and com.mellenex.support.ShapeFill names, in branches no job runs.
package com.airbnb.lottie.model.animatable;

public class a {
}
