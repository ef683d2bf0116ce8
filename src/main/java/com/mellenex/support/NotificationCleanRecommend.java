/*
 * Function item for the notification-clean feature: its getters return fixed drawable and string
 * resources, and a click logs an analytics event and then opens FC5NotificationCleanAnimActivity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC5NotificationCleanAnimActivity;

public class NotificationCleanRecommend extends BaseFunctionItem {

  public NotificationCleanRecommend(Activity activity) {
    super(activity);
  }

  @Override
  public final int getBadgeIconRes() {
    // The badge and the main icon use the same drawable.
    return R.drawable.ic_home_fc5;
  }

  @Override
  public final int getIconRes() {
    return R.drawable.ic_home_fc5;
  }

  @Override
  public final int getMessageRes() {
    return R.string.txt_message_fc5_notification_clean;
  }

  @Override
  public final int getTitleRes() {
    return R.string.txt_title_fc5_notification_clean;
  }

  @Override
  public final void onItemClick(boolean z) {
    // true labels the click as coming from the home tab and false from the tool tab; the label
    // goes into the event.
    String str = z ? "home_tab" : "tool_tab";
    AnalyticsManager.getInstance().logEventWithExtra("main", "notification_clean_click", str);
    // The 0 and from_main_icon arguments go to the activity's start method unchanged.
    FC5NotificationCleanAnimActivity.start(this.activity, 0, "from_main_icon");
  }
}
