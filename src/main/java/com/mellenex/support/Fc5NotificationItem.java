/*
 * Recommendation card for notification cleaning, shown on a result page. It supplies fixed icon,
 * text and button resources and function code 5. On click it opens the cleaning animation screen,
 * logs an analytics event and closes the host activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC5NotificationCleanAnimActivity;

public class Fc5NotificationItem implements RecommendItem {
    public final Activity activity;
    public final int index;

    public Fc5NotificationItem(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean isAvailable() {
        // Returns true whenever the notification-clear setting is off; when the setting is on, it
        // returns true only if NotificationRegistry holds at least one sorted item.
        boolean isVisible = ConfigPrefs.isFc5NotificationClearEnabled() && NotificationRegistry.getInstance().getSortedItems().size() > 0;
        return !ConfigPrefs.isFc5NotificationClearEnabled() || isVisible;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc5;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc5_notification_clean;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc5_notification_clean;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_fc5_notification_clean;
    }

    @Override
    public final int getFuncCode() {
        return 5;
    }

    @Override
    public final void onClick() {
        FC5NotificationCleanAnimActivity.start(activity, index, "from_result_page");
        // The event name joins typeNames entry 5, the same code getFuncCode returns, with
        // "_recommend_click", and the extra is the typeNames entry for index.
        AnalyticsManager.getInstance().logEventWithExtra("result_recommend", (String) NotificationTypeMap.typeNames.get(5) + "_recommend_click",
                (String) NotificationTypeMap.typeNames.get(index));
        activity.finish();
    }
}
