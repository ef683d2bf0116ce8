/*
 * Handles the dialog's allow button: runs the stored callback, opens notification settings for the
 * helper's current activity, dismisses the dialog and logs an allow event.
 */
package com.fendalia.app.ntf;

import android.view.View;

import com.mellenex.support.AnalyticsManager;

class PermissionAllowListener implements View.OnClickListener {

    public final NotificationHelper helper;

    public PermissionAllowListener(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (helper.allowAction != null) {
            helper.allowAction.invoke();
            // Cleared so the callback runs at most once per showDialog call.
            helper.allowAction = null;
        }
        NotificationHelper.openNotificationSettings(helper.activity);
        helper.dialog.dismiss();
        AnalyticsManager.getInstance().logEventWithExtra("not_permission_dialog", "dialog_allow", helper.source);
    }
}
