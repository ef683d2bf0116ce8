package com.mellenex.support;

import android.view.View;

import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC11VirusResultActivity;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;
import com.fendalia.app.main.MainActivity;
import com.fendalia.lib.utils.ThreadUtils;

/**
 * Buttons of the virus scan and virus result screens. Action 0 leaves the screen for the main
 * screen, 1 stays (closes the exit dialog), 2 fixes every listed item one after another (result
 * screen's action button).
 */
public final class ScanExitClickListener implements View.OnClickListener {
    public final BaseFunctionActivity activity;
    public final int action;

    public ScanExitClickListener(BaseFunctionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AnalyticsReporter.reportBackExit(activity);
                dismissExitDialog();
                if (activity instanceof FC11VirusScanActivity) {
                    ((FC11VirusScanActivity) activity).exitAllowed = true;
                }
                activity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
                activity.finish();
                return;
            case 1:
                AnalyticsReporter.reportBackContinue(activity);
                dismissExitDialog();
                return;
            default:
                // Runs off the main thread: each item is fixed on the UI thread in turn and the
                // worker waits for the page to signal it is done before the next one.
                ThreadUtils.runInBackground(new TaskRunner(activity, 23));
        }
    }

    private void dismissExitDialog() {
        CommonDialog dialog = null;
        if (activity instanceof FC11VirusScanActivity) {
            dialog = ((FC11VirusScanActivity) activity).exitDialog;
        } else if (activity instanceof FC11VirusResultActivity) {
            dialog = ((FC11VirusResultActivity) activity).exitDialog;
        }
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
