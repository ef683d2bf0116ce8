/*
 * Single listener serving both the five-star rating dialog and the notification-permission tip;
 * either callback just sets returnFromSettings on the owning FCResultActivity.
 */
package com.mellenex.support;

import com.fendalia.app.cusview.NotificationPermissionTipView;
import com.fendalia.app.dialog.FiveStarDialog;
import com.fendalia.app.fc.ui.result.FCResultActivity;

public final class ResultDialogCallback implements FiveStarDialog.FiveStarCallback, NotificationPermissionTipView.OnPermClickListener {
    /**
     * Set once in the constructor, and both callbacks write to this activity.
     */
    public final FCResultActivity activity;

    @Override
    public final void onRated() {
        this.activity.returnFromSettings = true;
    }

    @Override
    public final void onPermClick() {
        this.activity.returnFromSettings = true;
    }

    public ResultDialogCallback(FCResultActivity activity) {
        this.activity = activity;
    }
}
