// Stand-in for Google Mobile Ads: a load answers with a placeholder interstitial; show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

/**
 * Interstitial with no network or screen. load ignores the request and fails only on an empty unit
 * id.
 */
public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final boolean noId = TextUtils.isEmpty(adUnitId);
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        StandIn.post(() -> {
            if (noId) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback cb = callback;
        // Without a callback, show does nothing here, whereas the real SDK still displays the ad.
        if (cb == null) {
            return;
        }
        cb.onAdShowedFullScreenContent();
        StandIn.post(cb::onAdDismissedFullScreenContent);
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.STAND_IN;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }
}
