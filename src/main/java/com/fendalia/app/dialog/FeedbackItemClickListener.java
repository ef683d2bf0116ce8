/*
 * Forwards a tapped mail app from one feedback grid page to the dialog's itemListener.
 */
package com.fendalia.app.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.mellenex.support.MailApp;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackDialog feedbackDialog;
    public FeedbackItemClickListener(FeedbackDialog dialog) {
        this.feedbackDialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the item up through the tapped grid's own adapter, using the position within that
        // grid.
        MailApp item = (MailApp) parent.getAdapter().getItem(position);
        FeedbackDialog.ItemSelectListener itemListener = feedbackDialog.itemListener;
        // Taps are dropped while no listener is set. The listener is read at tap time, so it can
        // be assigned after the dialog is built.
        if (itemListener != null) {
            itemListener.onItemSelected(item);
        }
    }
}
