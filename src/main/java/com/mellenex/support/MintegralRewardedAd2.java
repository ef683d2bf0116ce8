/*
 * Rewarded ad adapter that plays its video through a stored MBRewardVideoHandler. The sound
 * setting comes from the mute_audio mediation extra.
 */
package com.mellenex.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBRewardVideoHandler;

public class MintegralRewardedAd2 extends com.google.ads.mediation.mintegral.mediation.a {
    /**
     * This field must be assigned before showAd is called, because showAd uses it without a null
     * check.
     */
    public MBRewardVideoHandler rewardVideoHandler;

    public MintegralRewardedAd2(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // A true mute_audio value sends 1 to playVideoMute; false sends 2.
        boolean muteAudio = a.getMediationExtras().getBoolean("mute_audio");
        rewardVideoHandler.playVideoMute(muteAudio ? 1 : 2);
        rewardVideoHandler.show();
    }
}
