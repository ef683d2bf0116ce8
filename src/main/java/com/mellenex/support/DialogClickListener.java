/*
 * Handles button clicks in the dialogs of three screens. The constructor that is used decides
 * which one of holder, photoActivity and scanListener is non-null. onClick checks scanListener
 * first, then photoActivity, and otherwise falls back to the big-file presenter. For the
 * presenter, action picks which of its dialogs to close and what to report or start.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.FC11VirusResultActivity;
import com.fendalia.app.fc.ui.FC8BigFileActivity;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearMainActivity;
import com.fendalia.app.fc.worker.BigFilePresenter;
import com.fendalia.app.main.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Its meaning depends on the constructor; for the virus result screen it is passed on to
     * ScanExitClickListener.
     */
    public final int action;
    public final BigFilePresenter holder;
    /** The photo clean screen whose exit dialog this button belongs to, or null. */
    public final FC14PhotoClearMainActivity photoActivity;
    /** The virus result screen's buttons, handled as on the virus scan screen, or null. */
    public final ScanExitClickListener scanListener;

    /**
     * Big-file presenter: 0 continues, 1 exits to MainActivity, 2 closes the result dialog, 3
     * starts clearing, and any other value closes the clear dialog.
     */
    public DialogClickListener(BigFilePresenter
                               presenter, int i) {
        this.action = i;
        this.holder = presenter;
        this.photoActivity = null;
        this.scanListener = null;
    }

    /** Virus result screen: action 0 leaves the screen, 1 stays, 2 fixes every listed item. */
    public DialogClickListener(FC11VirusResultActivity activity, int i) {
        this.action = i;
        this.holder = null;
        this.photoActivity = null;
        this.scanListener = new ScanExitClickListener(activity, i);
    }

    /** Exit dialog of the photo clean screen: action 0 leaves the screen, 1 stays. */
    public DialogClickListener(FC14PhotoClearMainActivity activity, int i) {
        this.action = i;
        this.holder = null;
        this.photoActivity = activity;
        this.scanListener = null;
    }

    @Override
    public final void onClick(View view) {
        if (this.scanListener != null) {
            this.scanListener.onClick(view);
            return;
        }
        if (this.photoActivity != null) {
            this.photoActivity.exitDialog.dismiss();
            // Any action other than 0 counts as staying; the exit dialog has already been
            // dismissed in both cases.
            if (this.action == 0) {
                AnalyticsReporter.reportBackExit(this.photoActivity);
                this.photoActivity.finish();
            } else {
                AnalyticsReporter.reportBackContinue(this.photoActivity);
            }
            return;
        }
        switch (this.action) {
            // Unlike on the photo screen, 0 here reports continuing and 1 reports exiting.
            case 0:
                AnalyticsReporter.reportBackContinue(this.holder.activity);
                this.holder.scanDialog.dismiss();
                return;
            case 1:
                BigFilePresenter presenter = this.holder;
                AnalyticsReporter.reportBackExit(presenter.activity);
                presenter.scanDialog.dismiss();
                // The cast throws ClassCastException unless the presenter's activity is an
                // FC8BigFileActivity.
                FC8BigFileActivity bigFileActivity = (FC8BigFileActivity) presenter.activity;
                bigFileActivity.startActivity(MainActivity.createIntent(bigFileActivity, "from_back_page"));
                bigFileActivity.finish();
                return;
            case 2:
                AnalyticsReporter.reportFileOpenClose(this.holder.activity);
                BigFilePresenter current = this.holder;
                current.resultDialog.dismiss();
                // Nulling the field drops the presenter's reference to the dismissed dialog.
                current.resultDialog = null;
                return;
            case 3:
                BigFilePresenter.startClear(this.holder);
                return;
            default:
                // Reached for every action outside 0 to 3, including negative values.
                this.holder.clearDialog.dismiss();
                AnalyticsReporter.reportCleanClose(this.holder.activity);
                return;
        }
    }
}
