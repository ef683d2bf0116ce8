/*
 * Adapts the SDK's AdListener for native loads to AdmobItem.NativeListener. A load failure is
 * logged with its message and code, and only the integer code is passed on. Clicks are forwarded
 * unchanged, and loaded ads do not pass through here.
 */
package com.fendalia.app.ad.factory.item;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mellenex.support.NotNullMarker;
import com.fendalia.lib.log.Logger;

class NativeAdListener extends AdListener {

    public final AdmobItem.NativeListener nativeListener;

    public NativeAdListener(AdmobItem.NativeListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull @NotNullMarker LoadAdError loadAdError) {
        Logger.errorJoined("ADManager", "load native fail:" + loadAdError.getMessage() + " errCode:" + loadAdError.getCode());
        nativeListener.onAdFailed(loadAdError.getCode());
    }

    @Override
    public void onAdClicked() {
        nativeListener.onAdClicked();
    }
}
