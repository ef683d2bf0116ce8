// Stand-in for AppLovin MAX: a banner view; a load answers with a blank placeholder (the view stays empty) and onAdLoaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.StandIn;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Unlike MAX, this banner stub requests, shows and refreshes nothing: setExtraParameter and
 * stopAutoRefresh ignore their input, and a load only posts a callback.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private String placement;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void stopAutoRefresh() {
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
                listener.onAdLoadFailed(adUnitId, error);
            } else {
                listener.onAdLoaded(StandIn.ad(adUnitId));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
