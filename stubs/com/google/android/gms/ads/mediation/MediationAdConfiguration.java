// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): the configuration a network adapter gets, with its mediation extras.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final Context context;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Context context, Bundle mediationExtras) {
        this.context = context;
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
