/*
 * Handles both buttons of the back-press dialog that JunkCleanWorker holds. Mode 0 reports
 * "continue" and closes the dialog. Any other mode reports "exit", closes the dialog, opens
 * MainActivity marked as coming from the back page and finishes the junk-clean screen.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.fendalia.app.fc.worker.JunkCleanWorker;
import com.fendalia.app.main.MainActivity;

public final class JunkBackDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final JunkCleanWorker worker;

    public JunkBackDialogClickListener(JunkCleanWorker worker, int mode) {
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        JunkCleanWorker worker = this.worker;
        switch (mode) {
            case 0:
                AnalyticsReporter.reportBackContinue(worker.activity);
                worker.dialog.dismiss();
                return;
            default:
                {
                    BaseFunctionActivity activity = worker.activity;
                    AnalyticsReporter.reportBackExit(activity);
                    worker.dialog.dismiss();
                    // The cast requires the worker's activity to be an FC1JunkCleanActivity.
                    FC1JunkCleanActivity junkCleanActivity = (FC1JunkCleanActivity) activity;
                    // MainActivity is started before finish, so the user lands on the main screen
                    // rather than leaving the app.
                    junkCleanActivity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
                    junkCleanActivity.finish();
                    return;
                }
        }
    }
}
