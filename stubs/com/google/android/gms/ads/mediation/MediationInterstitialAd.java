// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): a loaded Interstitial ad of a network adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
