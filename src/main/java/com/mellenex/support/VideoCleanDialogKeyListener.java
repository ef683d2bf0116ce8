/*
 * Key listener for the video-clean dialogs, where mode picks the dialog. Mode 0 handles the scan
 * dialog held by the presenter; any other mode handles the dialog passed in. On the back key it
 * reports the close to analytics, dismisses the dialog and returns true to consume the key. Any
 * other key returns false, leaving the dialog to handle it.
 */
package com.mellenex.support;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fendalia.app.fc.worker.VideoCleanPresenter;

public final class VideoCleanDialogKeyListener implements DialogInterface.OnKeyListener {

    /**
     * 0 selects the scan-dialog branch; every other value selects the clean-dialog branch.
     */
    public final int mode;

    public final VideoCleanPresenter worker;

    public VideoCleanDialogKeyListener(VideoCleanPresenter c, int mode) {
        this.mode = mode;
        this.worker = c;
    }

    @Override
    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        int i2 = this.mode;
        boolean state = true;
        VideoCleanPresenter base = this.worker;
        switch (i2) {
            case 0:
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        AnalyticsReporter.reportFileOpenClose(base.activity);
                        // Dismisses through the presenter's field rather than d, so the dialog
                        // using this listener must be that scanDialog.
                        base.scanDialog.dismiss();
                        // Clears the presenter's reference after dismissing.
                        base.scanDialog = null;
                    } else {
                        base.getClass();
                        state = false;
                    }
                    return state;
                }
            default:
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        AnalyticsReporter.reportCleanClose(base.activity);
                        // Here the dialog that sent the key is dismissed directly.
                        d.dismiss();
                    } else {
                        base.getClass();
                        state = false;
                    }
                    return state;
                }
        }
    }
}
