// Stand-in for Google Mobile Ads: paid events (never fired by the stand-in).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
