/*
 * Handles key presses for three kinds of dialog: onKey delegates to dispatchKeyEvent, which uses
 * dialogType to cast the dialog and dismisses it on the back key. dialogType must match the
 * dialog's class, because the cast throws ClassCastException otherwise.
 */
package com.mellenex.support;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fendalia.app.dialog.BaseDialog;
import com.fendalia.app.dialog.ConfirmDialog;
import com.fendalia.app.dialog.FileTypeDialog;
import com.fendalia.app.dialog.PermissionDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * 0 selects ConfirmDialog, 1 selects FileTypeDialog, and any other value selects
     * PermissionDialog.
     */
    public final int dialogType;
    public final BaseDialog dialog;

    public DialogKeyListener(BaseDialog dialog, int dialogType) {
        this.dialogType = dialogType;
        this.dialog = dialog;
    }

    private boolean dispatchKeyEvent(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (dialogType){
            case 0: {
                ConfirmDialog confirmDialog = (ConfirmDialog) dialog;
                // Returning true consumes the back key; any other key returns false and keeps the
                // dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    confirmDialog.dismiss();
                    return true;
                }
                return false;
            }
            case 1: {
                FileTypeDialog fileTypeDialog = (FileTypeDialog) dialog;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    fileTypeDialog.dismiss();
                    return true;
                }
                return false;
            }
            default: {
                PermissionDialog permissionDialog = (PermissionDialog) dialog;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Before closing, the permission dialog also records an analytics event that
                    // carries its hint text.
                    AnalyticsManager.logEventWithExtra("not_permission_dialog", "dialog_close", permissionDialog.hintText);
                    permissionDialog.dismiss();
                    return true;
                }
                return false;
            }
        }
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return dispatchKeyEvent(dialogInterface, keyCode, keyEvent);
    }
}
