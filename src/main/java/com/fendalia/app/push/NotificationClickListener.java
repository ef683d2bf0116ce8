package com.fendalia.app.push;

import android.app.PendingIntent;
import android.view.View;

import com.fendalia.app.pu.PushManager;
import com.fendalia.lib.log.Logger;
import com.mellenex.support.PushStatisticsHelper;

/**
 * Clicks on the popup push. mode 0 is the close button: report the close and finish. mode 1 is
 * the push itself: open the push's target screen stack (as a popup click for the centred
 * layout, an activity click for the top banner), report the click and finish.
 */
public class NotificationClickListener implements View.OnClickListener {
    public final ImitateNotificationActivity activity;
    public final boolean isNotificationCenter;
    public final int mode;

    public NotificationClickListener(ImitateNotificationActivity activity, boolean isNotificationCenter, int mode) {
        this.activity = activity;
        this.isNotificationCenter = isNotificationCenter;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String showType = isNotificationCenter ? "popup" : "activity";
        if ("one_signal".equals(PushManager.triggerScene)) {
            showType = "from_fcm_" + showType;
        }
        if (mode == 0) {
            if (activity.pushModel != null) {
                PushStatisticsHelper.reportPushConfigAction(activity.pushModel, "_close", showType);
            }
            activity.finish();
            return;
        }
        String from = isNotificationCenter ? "from_activity_popup" : "from_activity";
        try {
            PushManager.buildPendingIntent(activity.pushModel, from).send();
        } catch (PendingIntent.CanceledException e) {
            Logger.debugJoined("TAG_PushMgr", "push click intent cancelled");
        }
        if (activity.pushModel != null) {
            PushStatisticsHelper.reportPushConfigAction(activity.pushModel, "_click", showType);
            activity.cancelRecycleTask(activity.pushModel.getPushType());
        }
        activity.finish();
    }
}
