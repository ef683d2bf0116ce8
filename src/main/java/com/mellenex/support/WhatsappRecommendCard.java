/*
 * Recommendation card with fixed function code 10, fixed icon, title, message and button
 * resources, item type 0, and isAvailable always true. A click opens FC10WhatsappActivity from the
 * held activity, tagged "from_result_page", then logs a click event and finally finishes that
 * activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;

public class WhatsappRecommendCard implements RecommendItem {
    public final Activity mActivity;
    public final int mPushSourceId;

    public WhatsappRecommendCard(Activity activity, int pushSourceId) {
        this.mActivity = activity;
        this.mPushSourceId = pushSourceId;
    }

    @Override
    public final int getFuncCode() {
        return 10;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc10;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc10_whatsapp;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc10_whatsapp;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_fc10_whatsapp;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final void onClick() {
        FC10WhatsappActivity.startFromActivity(mActivity, mPushSourceId, "from_result_page");
        // The event name is the typeNames entry for code 10 plus "_recommend_click". The extra is
        // the entry for mPushSourceId. Both come from NotificationTypeMap.typeNames.
        AnalyticsManager.getInstance().logEventWithExtra("result_recommend", SpanUtils.appendTwo(new StringBuilder(), (String) NotificationTypeMap.typeNames.get(10), "_recommend_click"), (String) NotificationTypeMap.typeNames.get(mPushSourceId));
        // Finishing comes last, so the target screen is started while this activity is still
        // alive.
        mActivity.finish();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
