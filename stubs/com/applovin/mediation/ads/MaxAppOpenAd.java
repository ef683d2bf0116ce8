// Stand-in for AppLovin MAX: a load answers with a placeholder app-open ad; showAd reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Unlike MAX, this stub shows no app-open ad: showAd calls onAdDisplayed at once, posts
 * onAdHidden, and ignores its placement.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxError error = StandIn.checkUnitId(adUnitId);
        StandIn.post(() -> {
            if (listener == null) {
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
        return loaded != null;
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
}
