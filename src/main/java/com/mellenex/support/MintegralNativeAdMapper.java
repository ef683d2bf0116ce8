/*
 * Connects a native ad from BaseMintegralNativeAd to the mediation view-tracking calls. trackViews
 * registers the root view and its clickable asset views with the MBNativeHandler in nativeHandler.
 * untrackView unregisters the views that collectViews gathers from the root. Both calls pass the
 * inherited campaign. nativeHandler is not set in this class, so both calls do nothing until
 * something assigns it.
 */
package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MintegralNativeAdMapper extends BaseMintegralNativeAd {
    public MBNativeHandler nativeHandler;

    public MintegralNativeAdMapper(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void trackViews(@NonNull View view, @NonNull Map<String, View> map, @NonNull Map<String, View> map2) {
        // Copying the map leaves the caller's asset map untouched when the two keys are removed.
        HashMap hashMap = new HashMap(map);
        // Assets "3011" and "3012" are not registered as clickable views
        hashMap.remove("3011");
        hashMap.remove("3012");
        ArrayList arrayList = new ArrayList(hashMap.values());
        MBNativeHandler mBNativeHandler = this.nativeHandler;
        if (mBNativeHandler != null) {
            mBNativeHandler.registerView(view, arrayList, campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        MBNativeHandler mBNativeHandler = this.nativeHandler;
        if (mBNativeHandler != null) {
            mBNativeHandler.unregisterView(view, BaseMintegralNativeAd.collectViews(view), campaign);
        }
    }
}
