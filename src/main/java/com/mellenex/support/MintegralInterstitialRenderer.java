/*
 * Interstitial renderer for a bid-loaded Mintegral ad. showAd reads the mute flag from the
 * mediation extras, sets the handler's mute mode and then shows the ad.
 */
package com.mellenex.support;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

public class MintegralInterstitialRenderer extends BaseInterstitialRenderer {
    /**
     * showAd dereferences this without a check, so it must be assigned before showAd is called.
     */
    public MBBidNewInterstitialHandler interstitialHandler;

    public MintegralInterstitialRenderer(@NonNull MediationInterstitialAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        super(adConfiguration, callback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        BaseBundle mediationExtras = this.adConfiguration.getMediationExtras();
        // When mute_audio is true, mode 1 is used. When it is false or absent, getBoolean defaults
        // to false and mode 2 is used.
        this.interstitialHandler.playVideoMute(mediationExtras.getBoolean("mute_audio") ? 1 : 2);
        this.interstitialHandler.showFromBid();
    }
}
