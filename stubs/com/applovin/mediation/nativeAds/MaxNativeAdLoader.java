// Stand-in for AppLovin MAX: a native load answers with a blank placeholder ad; render leaves the view's assets empty.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private String placement;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd() {
        final MaxError error = StandIn.checkUnitId(adUnitId);
        StandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (error != null) {
                listener.onNativeAdLoadFailed(adUnitId, error);
            } else {
                listener.onNativeAdLoaded(null, StandIn.ad(adUnitId));
            }
        });
    }

    /**
     * Unlike MAX, render fills in no assets and only reports whether both arguments are non-null
     * and the loader is not destroyed.
     */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return view != null && ad != null && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
