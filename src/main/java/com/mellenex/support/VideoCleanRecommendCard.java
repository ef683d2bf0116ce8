/*
 * Recommendation card for video cleaning with function code 9; it is always available, and its
 * getters supply the icon, title, message and button resources. A click opens the video-clean
 * screen marked as coming from the result page. It then logs an event naming both this card and
 * the source feature, and finishes the current activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC9VideoCleanActivity;

public class VideoCleanRecommendCard implements RecommendItem {
    public final Activity activity;
    /**
     * Holds the function code of the feature the card was shown from; it is passed on to the
     * video-clean screen and used to look up the source name for analytics.
     */
    public final int position;

    public VideoCleanRecommendCard(Activity activity, int sourceFc) {
        this.activity = activity;
        this.position = sourceFc;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_fc9_video_clean;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc9_video_clean;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc9_video_clean;
    }

    @Override
    public final int getFuncCode() {
        return 9;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc9;
    }

    @Override
    public final void onClick() {
        Activity target = this.activity;
        int fc = this.position;
        FC9VideoCleanActivity.launch(target, fc, "from_result_page");
        AnalyticsManager.getInstance();
        StringBuilder sb = new StringBuilder();
        // The event name is the name registered for type 9 followed by "_recommend_click"; the
        // source feature's name goes into the extra field.
        String event = SpanUtils.appendTwo(sb, (String) NotificationTypeMap.typeNames.get(9), "_recommend_click");
        String str = (String) NotificationTypeMap.typeNames.get(fc);
        AnalyticsManager.logEventWithExtra("result_recommend", event, str);
        // Finishes the current activity only after the new screen has been launched and the event
        // logged.
        target.finish();
    }
}
