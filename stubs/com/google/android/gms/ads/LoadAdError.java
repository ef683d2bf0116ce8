// Stand-in for Google Mobile Ads: a load failure (the stand-in fails only a load without an ad unit id).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noUnitId() {
        return new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads");
    }
}
