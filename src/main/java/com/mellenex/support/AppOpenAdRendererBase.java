package com.mellenex.support;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

/**
 * Base of the app-open mediation adapters: holds the configuration and the load callback. This
 * build mediates no network, so nothing is loaded and showAd does nothing.
 */
public class AppOpenAdRendererBase implements MediationAppOpenAd {
    public final MediationAppOpenAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;

    public AppOpenAdRendererBase(MediationAppOpenAdConfiguration adConfiguration,
                                 MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
    }

    @Override
    public void showAd(Context context) {
    }
}
