// Stand-in for the Mintegral mediation adapter type BaseInterstitialRenderer (missing from the tree): only the members that com.mellenex.support.MintegralInterstitialRenderer and com.mellenex.support.MintegralInterstitialAdRenderer names, in branches no job runs.
package com.mellenex.support;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public abstract class BaseInterstitialRenderer implements MediationInterstitialAd {
    public final MediationInterstitialAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback;

    public BaseInterstitialRenderer(MediationInterstitialAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback) {
        this.adConfiguration = adConfiguration;
        this.adLoadCallback = adLoadCallback;
    }
}
