// Stand-in for AppLovin MAX: a load answers with a placeholder interstitial; showAd reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Unlike MAX, this stub loads and shows no interstitial: the Activity and placement are ignored,
 * and showAd calls onAdDisplayed at once, then posts onAdHidden.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxError error = StandIn.checkUnitId(adUnitId);
        StandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
            } else {
                loaded = StandIn.ad(adUnitId);
                listener.onAdLoaded(loaded);
            }
        });
    }

    public boolean isReady() {
        return loaded != null && !destroyed;
    }

    public void showAd(String placement) {
        final MaxAd ad = loaded;
        if (ad == null || listener == null) {
            return;
        }
        loaded = null;
        final MaxAdListener l = listener;
        l.onAdDisplayed(ad);
        StandIn.post(() -> l.onAdHidden(ad));
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
    }
}
