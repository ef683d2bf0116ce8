/*
 * Mediation adapter for app-open ads that adds no behavior of its own: its constructor hands the
 * non-null ad configuration and load callback straight to AppOpenAdRendererBase.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public class AppOpenAdAdapter extends AppOpenAdRendererBase {

    /**
     * Both arguments reach the superclass unchanged and in the order they arrive.
     */
    public AppOpenAdAdapter(
            @NonNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration,
            @NonNull
            MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
                    mediationAdLoadCallback) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback);
    }
}
