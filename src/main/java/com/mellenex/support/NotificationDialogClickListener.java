/*
 * Handles both buttons of the notification clean screen's exit dialog, one instance per button
 * with its own action code.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.FC5NotificationCleanActivity;
import com.fendalia.app.main.MainActivity;

/**
 * Buttons of the notification clean screen's exit dialog: 0 leaves for the main screen, 1 stays.
 */
public final class NotificationDialogClickListener implements View.OnClickListener {
    public final FC5NotificationCleanActivity activity;
    public final int action;

    public NotificationDialogClickListener(FC5NotificationCleanActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first for either button; isAdded skips dismiss when the dialog
        // fragment is not attached.
        if (activity.exitDialog != null && activity.exitDialog.isAdded()) {
            activity.exitDialog.dismiss();
        }
        if (action == 0) {
            AnalyticsReporter.reportBackExit(activity);
            // Action 0 reports the exit, opens the main screen tagged as coming from the back
            // page, then finishes this screen.
            activity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
            activity.finish();
        } else {
            AnalyticsReporter.reportBackContinue(activity);
        }
    }
}
