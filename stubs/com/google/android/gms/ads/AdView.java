// Stand-in for Google Mobile Ads: a banner view; a load answers with a blank placeholder (the view stays empty) and onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner view with no network fetch. loadAd posts onAdLoaded, or a failure only for an empty unit
 * id, and the view stays blank, whereas the real SDK requests and renders an ad.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        if (adSize != null) {
            setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
        }
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        final boolean noId = TextUtils.isEmpty(adUnitId);
        StandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (noId) {
                listener.onAdFailedToLoad(LoadAdError.noUnitId());
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.STAND_IN;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void destroy() {
        destroyed = true;
    }
}
