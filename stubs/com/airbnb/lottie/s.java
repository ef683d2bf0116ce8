// Stand-in for Lottie internal com.airbnb.lottie.s: only the members that com.mellenex.support.ShapeFill names, in branches no job runs.
package com.airbnb.lottie;

public class s {
}
