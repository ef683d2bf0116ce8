// Stand-in for Google Mobile Ads mediation API (named only by mediation adapter classes that no job runs.): maps a network's native ad to the SDK's views.
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.Map;

public class UnifiedNativeAdMapper {
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }
}
