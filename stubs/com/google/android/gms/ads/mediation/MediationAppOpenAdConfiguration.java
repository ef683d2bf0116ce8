// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): configuration of a AppOpen load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {
    public MediationAppOpenAdConfiguration(Context context, Bundle mediationExtras) {
        super(context, mediationExtras);
    }
}
