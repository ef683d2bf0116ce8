package com.mellenex.support;

import android.view.View;

/**
 * Buttons of the storage permission dialog: 0 and 4 ("Allow") request the permission, 3 ("Go to
 * settings") opens the app settings, 1, 2 and 5 (the other button) close the dialog and the page.
 */
public final class PermissionDialogListener implements View.OnClickListener {
    public final PermissionActivity activity;
    public final int mode;

    public PermissionDialogListener(PermissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
        switch (mode) {
            case 0:
            case 4:
                activity.requestStoragePermission();
                return;
            case 3:
                activity.openAppSettings(1011);
                return;
            default:
                activity.finish();
        }
    }
}
