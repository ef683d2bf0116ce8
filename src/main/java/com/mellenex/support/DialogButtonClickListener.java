/*
 * Handles clicks on the video clean screen's dialogs, with one listener per button. The action
 * number picks the branch, and each branch works on state held by the shared presenter: its
 * activity and its exit, scan and clear dialogs.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.FC9VideoCleanActivity;
import com.fendalia.app.fc.worker.VideoCleanPresenter;
import com.fendalia.app.main.MainActivity;

/**
 * Buttons of the video clean dialogs. 0 leaves the page for the main screen, 1 stays on it, 2
 * closes the video dialog, 3 starts the clean, anything else closes the delete confirmation.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final VideoCleanPresenter presenter;
    public final int action;

    public DialogButtonClickListener(VideoCleanPresenter presenter, int action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The presenter is copied to a local and every branch reads it.
        VideoCleanPresenter p = presenter;
        switch (action) {
            case 1:
                AnalyticsReporter.reportBackContinue(p.activity);
                if (p.exitDialog != null) {
                    p.exitDialog.dismiss();
                }
                return;
            case 0: {
                // Leaving: the exit is reported and the dialog closed, then the main screen is
                // started with "from_back_page" as its source and this activity is finished.
                AnalyticsReporter.reportBackExit(p.activity);
                if (p.exitDialog != null) {
                    p.exitDialog.dismiss();
                }
                FC9VideoCleanActivity activity = p.activity;
                activity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
                activity.finish();
                return;
            }
            case 2:
                AnalyticsReporter.reportFileOpenClose(p.activity);
                if (p.scanDialog != null) {
                    p.scanDialog.dismiss();
                }
                // The field is cleared even when no dialog was showing, so the next open starts
                // fresh.
                p.scanDialog = null;
                return;
            case 3:
                // Starting the clean is left to the presenter, and no dialog is dismissed here.
                VideoCleanPresenter.startClear(p);
                return;
            default:
                AnalyticsReporter.reportCleanClose(p.activity);
                p.clearDialog.dismiss();
        }
    }
}
