// Stand-in for AppLovin MAX: a native ad view that inflates the binder's layout into itself; its assets stay blank. b and c are SDK-internal helpers that TaskRunner/ClickDispatcher name in branches no job runs.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder != null && binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    public static void b(MaxNativeAd ad, View view) {
    }

    public static void c(MaxNativeAdView view) {
    }
}
