package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;

/**
 * Result-page card for function 1 (junk clean), the fallback card of the list.
 */
public class JunkCleanRecommendCard implements RecommendItem {
    /**
     * Passed on to the junk clean screen and also mapped to a name for the analytics value.
     */
    public final int resultFuncCode;
    public final Activity activity;

    public JunkCleanRecommendCard(Activity activity, int resultFuncCode) {
        this.resultFuncCode = resultFuncCode;
        this.activity = activity;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc1_junk_clean;
    }

    @Override
    public final int getFuncCode() {
        return 1;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc1;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc1_junk_clean;
    }

    @Override
    public final void onClick() {
        FC1JunkCleanActivity.start("from_result_page", activity, resultFuncCode);
        AnalyticsManager.getInstance().logEventWithExtra("result_recommend", SpanUtils.appendTwo(new StringBuilder(), (String) NotificationTypeMap.typeNames.get(1), "_recommend_click"), (String) NotificationTypeMap.typeNames.get(resultFuncCode));
        // The current page is closed after the junk clean screen is launched.
        activity.finish();
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_fc1_junk_clean;
    }
}
