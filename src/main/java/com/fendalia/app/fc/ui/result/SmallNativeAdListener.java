/*
 * Finishes a small native ad row in the recommend list. On success it logs a small_native_show
 * event, sets the ad badge for the locale's direction, gives the row a top margin from 12 dp and
 * shows it. On failure it only sets the row to GONE.
 */
package com.fendalia.app.fc.ui.result;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.text.TextUtilsCompat;

import com.ludashi.clean.R;
import com.mellenex.support.SmallAdItemBinding;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.NotificationTypeMap;

import java.util.HashMap;
import java.util.Locale;

class SmallNativeAdListener implements LoadCallback {

    public final ResultRecommendAdapter parent;

    public final SmallAdItemBinding view;

    public SmallNativeAdListener(ResultRecommendAdapter adapter, SmallAdItemBinding adContainerBinding) {
        this.parent = adapter;
        this.view = adContainerBinding;
    }

    @Override
    public final void onSuccess() {
        ResultRecommendAdapter adapter = this.parent;
        // The event name comes from the adapter's pageType and the second param from its funcCode,
        // both looked up in NotificationTypeMap.typeNames; pageSource is passed as it is.
        String subtitle = adapter.pageSource;
        int layoutType = adapter.pageType;
        int offset = adapter.funcCode;
        HashMap typeNames = NotificationTypeMap.typeNames;
        String layoutName = (String) typeNames.get(layoutType);
        String offsetName = (String) typeNames.get(offset);
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        String[] params = {subtitle, offsetName};
        analytics.getClass();
        AnalyticsManager.logEventWithParams(layoutName, "small_native_show", params);
        SmallAdItemBinding binding = this.view;
        ImageView imageViews = (ImageView) binding.root.findViewById(R.id.icon_ad_sign);
        if (imageViews != null) {
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                imageViews.setImageResource(R.mipmap.ic_sign_of_ad_right);
            } else {
                imageViews.setImageResource(R.mipmap.ic_sign_of_ad);
            }
            imageViews.bringToFront();
        }
        View adView = binding.root;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
        // The top margin is computed from 12.0f by DensityUtils.dp2px with the adapter's context,
        // and only topMargin is changed in the existing layout params.
        marginLayoutParams.topMargin = DensityUtils.dp2px(adapter.context, 12.0f);
        adView.setLayoutParams(marginLayoutParams);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure() {
        // Unlike AdContainerListener, the layout params are left as they are; GONE alone takes the
        // row out of the layout.
        this.view.root.setVisibility(View.GONE);
    }
}
