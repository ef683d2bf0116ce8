/*
 * Rewarded ad for Mintegral bidding that, when shown, reads the mute setting from the mediation
 * extras, applies it to the bid video handler and then plays the bid ad.
 */
package com.mellenex.support;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

public class MintegralRewardedAd extends com.google.ads.mediation.mintegral.mediation.a {

    /**
     * Must be set before showAd is called, which uses it with no null check.
     */
    public MBBidRewardVideoHandler bidHandler;

    public MintegralRewardedAd(@NonNull MediationRewardedAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> ldc) {
        super(configuration, ldc);
    }

    @Override
    public final void showAd(@NonNull Context cxt) {
        BaseBundle baseBundle = a.getMediationExtras();
        int i2 = com.google.ads.mediation.mintegral.b.a;
        boolean mute = baseBundle.getBoolean("mute_audio");
        // A true mute_audio flag maps to 1, anything else to 2, including a missing key, since
        // getBoolean then returns false.
        bidHandler.playVideoMute(mute ? 1 : 2);
        // The mute mode is set first so it is already in place when playback starts.
        bidHandler.showFromBid();
    }
}
