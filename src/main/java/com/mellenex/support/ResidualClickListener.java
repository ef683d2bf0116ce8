/*
 * Click listener for the residual-install scan dialog, which tells clicks apart by an action code.
 * Action 0 reports "continue" and only dismisses the dialog. Any other value reports "exit",
 * dismisses the dialog, opens MainActivity tagged from_back_page and finishes the current
 * activity.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.FC12ResidualAndInstallActivity;
import com.fendalia.app.fc.worker.ResidualInstallWorker;
import com.fendalia.app.main.MainActivity;

public final class ResidualClickListener implements View.OnClickListener {
    public final ResidualInstallWorker worker;
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = action;
        ResidualInstallWorker worker = this.worker;
        switch (i) {
            case 0:
                AnalyticsReporter.reportBackContinue(worker.activity);
                worker.scanDialog.dismiss();
                return;
            default:
                AnalyticsReporter.reportBackExit(worker.activity);
                worker.scanDialog.dismiss();
                // The cast requires the worker's activity to be an FC12ResidualAndInstallActivity.
                // Any other type throws ClassCastException here, after the dialog is already
                // dismissed.
                FC12ResidualAndInstallActivity activity = (FC12ResidualAndInstallActivity) worker.activity;
                activity.startActivity(MainActivity.createIntent(worker.activity, "from_back_page"));
                // Finishing after MainActivity starts removes this screen from the back stack, so
                // pressing back does not return to it.
                activity.finish();
                return;
        }
    }

    public ResidualClickListener(ResidualInstallWorker residualInstallWorker, int i) {
        action = i;
        worker = residualInstallWorker;
    }
}
