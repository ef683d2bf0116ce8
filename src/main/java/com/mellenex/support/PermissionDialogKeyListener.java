/*
 * Dialog key listener that returns true for every key event in both modes. It marks each key as
 * handled, so keys such as Back never reach the dialog's own handling and do not dismiss it.
 */
package com.mellenex.support;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PermissionDialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public PermissionDialogKeyListener(int setter) {
        this.mode = setter;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (mode) {

            case 0:
                String[] storagePermissions = PermissionActivity.storagePermissions;
                return true;
            default:
                String[] readMediaPermissions = PermissionActivity.storagePermissions;
                return true;
        }
    }
}
