// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): events a Banner adapter reports.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
}
