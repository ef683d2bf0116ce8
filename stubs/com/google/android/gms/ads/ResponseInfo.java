// Stand-in for Google Mobile Ads: which adapter served an ad; the stand-in serves every ad itself.
package com.google.android.gms.ads;

public class ResponseInfo {
    public static final ResponseInfo STAND_IN = new ResponseInfo();

    public String getMediationAdapterClassName() {
        return "StandIn";
    }
}
