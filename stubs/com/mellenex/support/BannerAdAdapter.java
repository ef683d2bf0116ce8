// Stand-in for the Google Mobile Ads mediation adapter type BannerAdAdapter (missing from the tree): only the members that com.mellenex.support.BannerAdLoader names, in branches no job runs.
package com.mellenex.support;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class BannerAdAdapter {
    public final MediationBannerAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback;

    public BannerAdAdapter(MediationBannerAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.adConfiguration = adConfiguration;
        this.callback = callback;
    }
}
