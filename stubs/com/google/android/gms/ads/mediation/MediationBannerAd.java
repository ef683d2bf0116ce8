// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): a loaded banner of a network adapter.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
