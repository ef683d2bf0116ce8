/*
 * Handles the dialog's close button: dismisses the shared dialog and logs a close event with the
 * helper's current source, without opening settings.
 */
package com.fendalia.app.ntf;

import android.view.View;

import com.mellenex.support.AnalyticsManager;

class PermissionCloseListener implements View.OnClickListener {

    public final NotificationHelper helper;

    public PermissionCloseListener(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dialog.dismiss();
        AnalyticsManager.getInstance().logEventWithExtra("not_permission_dialog", "dialog_close", helper.source);
    }
}
