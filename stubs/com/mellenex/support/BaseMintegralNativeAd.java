// Stand-in for the Mintegral mediation adapter type BaseMintegralNativeAd (missing from the tree): only the members that com.mellenex.support.MintegralNativeAdMapper names, in branches no job runs.
package com.mellenex.support;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMintegralNativeAd extends UnifiedNativeAdMapper {
    public final MediationNativeAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> adLoadCallback;
    public Object campaign;

    public BaseMintegralNativeAd(MediationNativeAdConfiguration adConfiguration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> adLoadCallback) {
        this.adConfiguration = adConfiguration;
        this.adLoadCallback = adLoadCallback;
    }

    // The view itself, then every view below it.
    public static List<View> collectViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }
}
