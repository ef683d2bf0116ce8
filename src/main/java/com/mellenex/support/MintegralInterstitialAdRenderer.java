/*
 * Shows a loaded Mintegral interstitial through the stored handler, applying the mute setting from
 * the ad configuration's mediation extras each time it is shown.
 */
package com.mellenex.support;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public class MintegralInterstitialAdRenderer extends BaseInterstitialRenderer {
    /**
     * Must be assigned before showAd runs, because showAd dereferences it without a null check.
     */
    public MBNewInterstitialHandler interstitialHandler;

    public MintegralInterstitialAdRenderer(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback) {
        super(mediationInterstitialAdConfiguration, adLoadCallback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        BaseBundle mediationExtras = this.adConfiguration.getMediationExtras();
        int i = com.google.ads.mediation.mintegral.b.a;
        // getBoolean returns false when the key is absent, so a missing mute_audio is passed as 2
        // and true is passed as 1.
        boolean z = mediationExtras.getBoolean("mute_audio");
        this.interstitialHandler.playVideoMute(z ? 1 : 2);
        // The mute mode is set before show so it takes effect for this showing.
        this.interstitialHandler.show();
    }
}
