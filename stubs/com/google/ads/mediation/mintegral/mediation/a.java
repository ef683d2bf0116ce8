// Stand-in for the Mintegral mediation adapter internal com.google.ads.mediation.mintegral.mediation.a: only the members that com.mellenex.support.MintegralRewardedAd and com.mellenex.support.MintegralRewardedAd2 names, in branches no job runs.
package com.google.ads.mediation.mintegral.mediation;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public abstract class a implements MediationRewardedAd {
    public final MediationRewardedAdConfiguration a;
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> b;

    public a(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        this.a = configuration;
        this.b = callback;
    }
}
