// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): events a Rewarded adapter reports.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
}
