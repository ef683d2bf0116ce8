// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.MediationServiceImpl: only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, com.applovin.impl.mediation.b.c ad, g adapter, Activity activity,
            com.applovin.impl.mediation.ads.a.a_2 listener) {
    }
}
