/*
 * Handles clicks on the WhatsApp clean page according to the mode fixed at construction. Mode 0
 * reads the page's worker and selected size. When something is selected and the page is not
 * finishing, it builds a delete-confirm dialog, stores it on the worker and shows it. Modes 1 and
 * 2 act on the page's exit dialog: one leaves for MainActivity and the other only dismisses it.
 * Each path sends its own analytics event.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;
import com.fendalia.app.fc.worker.WhatsAppCleanWorker;
import com.fendalia.app.main.MainActivity;
import com.ludashi.clean.R;

/**
 * Buttons of the WhatsApp clean page: mode 0 is the clean button (asks to confirm the delete),
 * mode 1 leaves from the back dialog, mode 2 stays.
 */
public final class ActivityClickAction implements View.OnClickListener {
    public final FC10WhatsappActivity activity;
    /**
     * Values other than 0 and 1 fall to the default branch and behave as mode 2.
     */
    public final int mode;

    public ActivityClickAction(FC10WhatsappActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        FC10WhatsappActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if the page's worker is another type; a null
                // worker passes the cast and is caught by the check below.
                WhatsAppCleanWorker worker = (WhatsAppCleanWorker) activity.worker;
                long selected = activity.createModel().getSelectedSize();
                // With nothing selected, or a closing page, the click does nothing.
                if (worker == null || selected <= 0 || activity.isFinishing()) {
                    return;
                }
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                builder.data.title = activity.getString(R.string.delete_confirm);
                builder.data.message = activity.getString(R.string.txt_file_delete_confirm_desc, SizeFormatter.format(selected));
                builder.data.sizeText = SizeFormatter.format(selected);
                builder.setConfirmColor();
                // The dialog is stored on the worker, which both button listeners receive; the
                // show call below reads it back from there.
                worker.cleanDialog = builder.build();
                // The negative button carries the confirm label with listener mode 1, and the
                // positive button carries the cancel label with mode 2.
                builder.setNegativeButton(activity.getString(R.string.txt_dialog_btn_confirm), new WorkerClickListener(worker, 1));
                builder.setPositiveButton(activity.getString(R.string.txt_dialog_btn_cancel), new WorkerClickListener(worker, 2));
                worker.cleanDialog.show(activity.getSupportFragmentManager(), "FC10WhatsappWorker");
                AnalyticsReporter.reportCleanShow(activity);
                return;
            }
            case 1: {
                AnalyticsReporter.reportBackExit(activity);
                if (activity.exitDialog != null) {
                    activity.exitDialog.dismiss();
                }
                // Opens MainActivity with the "from_back_page" source, then finishes this page so
                // that back does not return to it.
                activity.startActivity(MainActivity.createIntent(activity, "from_back_page"));
                activity.finish();
                return;
            }
            default: {
                AnalyticsReporter.reportBackContinue(activity);
                if (activity.exitDialog != null) {
                    activity.exitDialog.dismiss();
                }
            }
        }
    }
}
