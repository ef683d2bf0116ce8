/*
 * Concrete banner adapter that passes the mediation banner configuration and load callback
 * unchanged to BannerAdAdapter and adds no behavior of its own.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class BannerAdLoader extends BannerAdAdapter {

    public BannerAdLoader(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        super(adConfiguration, callback);
    }
}
