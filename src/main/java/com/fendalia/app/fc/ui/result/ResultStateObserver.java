/*
 * Observes LiveData for the result page, and type says what the value means. Types 0 and 1 receive
 * Booleans from the default and small ad loads and redraw the recommend adapter. Any other type
 * receives an AdLoadViewModel.LoadState and drives the big native ad. The redraw is skipped while
 * the big ad is in PENDING_SHOW or SHOW, or when the adapter is null or already has that ad marked
 * loaded. The state branch logs analytics with names taken from NotificationTypeMap.typeNames and
 * hands the ad container to AdManager.showNative.
 */
package com.fendalia.app.fc.ui.result;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mellenex.support.AdConfig;
import com.mellenex.support.AdLoadViewModel;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.ResultPageBindingBase;
import com.mellenex.support.NotificationTypeMap;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.HashMap;

public final class ResultStateObserver implements Observer {

    public final FCResultActivity activity;
    public final int type;

    public ResultStateObserver(FCResultActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Boolean loaded = (Boolean) obj;
                int funcCode = FCResultActivity.DEFAULT_FUNC_CODE;
                ResultRecommendAdapter adapter = activity.adapter;
                // Returns without redrawing when the adapter is null, already reports
                // defaultAdLoaded, or the big native ad is pending or shown.
                if (adapter == null || adapter.defaultAdLoaded || (activity.viewModel.stateLiveData.getValue() == AdLoadViewModel.LoadState.PENDING_SHOW || activity.viewModel.stateLiveData.getValue() == AdLoadViewModel.LoadState.SHOW)) {
                    return;
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                Boolean loaded = (Boolean) obj;
                int funcCode = FCResultActivity.DEFAULT_FUNC_CODE;
                ResultRecommendAdapter adapter = activity.adapter;
                if (adapter == null || adapter.smallAdLoaded || (activity.viewModel.stateLiveData.getValue() == AdLoadViewModel.LoadState.PENDING_SHOW || activity.viewModel.stateLiveData.getValue() == AdLoadViewModel.LoadState.SHOW)) {
                    return;
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                AdLoadViewModel.LoadState loadState = (AdLoadViewModel.LoadState) obj;
                int funcCode = FCResultActivity.DEFAULT_FUNC_CODE;
                activity.getClass();
                // The cases follow the ordinal of LoadState, so reordering that enum changes which
                // branch runs; ordinals 1, 3 and 4 are handled, and any other does nothing.
                switch (loadState.ordinal()) {
                    case 1:
                        // The ad loaded while the animation is still running. It is marked
                        // PENDING_SHOW so the animation's end can switch it to SHOW; once the
                        // animation has ended and the loading UI is up, it goes to SHOW at once.
                        // An ad already in SHOW is never downgraded.
                        if (activity.viewModel.stateLiveData.getValue() != AdLoadViewModel.LoadState.SHOW) {
                            activity.viewModel.getClass();
                            activity.viewModel.stateLiveData.postValue(((ResultPageBindingBase) activity.binding).adLayout.getVisibility() == View.VISIBLE ? AdLoadViewModel.LoadState.SHOW : AdLoadViewModel.LoadState.PENDING_SHOW);
                        }
                        break;
                    case 3: {
                        // The result item's type names the event, while fromPage and the name of
                        // the view model's funcCode go as its params.
                        String fromPage = activity.fromPage;
                        int headType = activity.resultItem.type;
                        int fromType = activity.viewModel.funcCode;
                        HashMap typeNames = NotificationTypeMap.typeNames;
                        // Both codes are looked up as keys in the same HashMap; a code with no
                        // entry gives null for its name.
                        String headName = (String) typeNames.get(headType);
                        String fromName = (String) typeNames.get(fromType);
                        AnalyticsManager analytics = AnalyticsManager.getInstance();
                        String[] params = {fromPage, fromName};
                        analytics.getClass();
                        AnalyticsManager.logEventWithParams(headName, "big_native_show", params);
                        // Passes a NativeAdLoadListener so that the page's ad views and closeTask
                        // are updated when the load ends.
                        AdManager.getInstance().showNative(activity, ((ResultPageBindingBase) activity.binding).adContainer, new NativeAdLoadListener(activity), AdConfig.AdLayoutType.BIG_NATIVE, activity.viewModel.adId);
                        break;
                    }
                    case 4: {
                        String fromPage = activity.fromPage;
                        int headType = activity.resultItem.type;
                        int fromType = activity.viewModel.funcCode;
                        HashMap typeNames = NotificationTypeMap.typeNames;
                        String headName = (String) typeNames.get(headType);
                        String fromName = (String) typeNames.get(fromType);
                        AnalyticsManager analytics = AnalyticsManager.getInstance();
                        String[] params = {fromPage, fromName};
                        analytics.getClass();
                        AnalyticsManager.logEventWithParams(headName, "big_native_back", params);
                        // In the back state the timeout task is cancelled and the ad layout is
                        // hidden before the recommend list is built in its place.
                        ThreadUtils.cancel(activity.closeTask);
                        ((ResultPageBindingBase) activity.binding).adLayout.setVisibility(View.GONE);
                        activity.viewModel.getClass();
                        activity.initRecommendList();
                        break;
                    }
                }
                return;
            }
        }
    }
}
