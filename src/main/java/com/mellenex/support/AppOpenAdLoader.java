/*
 * Mediation app-open ad loader for Google Mobile Ads that adds nothing of its own. It passes the
 * ad configuration and the load callback straight to AppOpenAdRendererBase, so all of its
 * behaviour comes from that class.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public class AppOpenAdLoader extends AppOpenAdRendererBase {
    public AppOpenAdLoader(@NonNull MediationAppOpenAdConfiguration adConfiguration,
                           @NonNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
            callback) {
        super(adConfiguration, callback);
    }
}
