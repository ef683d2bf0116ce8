// Stand-in for the Mintegral mediation adapter internal com.google.ads.mediation.mintegral.b: only the members that com.mellenex.support.MintegralInterstitialAdRenderer and com.mellenex.support.MintegralRewardedAd names, in branches no job runs.
package com.google.ads.mediation.mintegral;

public final class b {
    public static final int a = 0;
}
