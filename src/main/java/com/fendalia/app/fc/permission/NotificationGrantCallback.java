/*
 * The notification monitor calls this when access is granted. success runs on the monitor's poll
 * thread. It starts PermissionTransitionActivity with a fixed flag set, then finishes the waiting
 * instance with RESULT_OK.
 */
package com.fendalia.app.fc.permission;

import android.content.Intent;

import com.mellenex.support.PermissionCallback;

class NotificationGrantCallback implements PermissionCallback {
    public final PermissionTransitionActivity activity;

    public NotificationGrantCallback(PermissionTransitionActivity activity) {
        this.activity = activity;
    }

    /**
     * A timeout does nothing here. The activity stays open, and its next onResume finishes it with
     * RESULT_CANCELED.
     */
    @Override
    public final void onTimeout() {
    }

    @Override
    public final void success() {
        Intent intent = new Intent();
        PermissionTransitionActivity ctx = activity;
        intent.setClass(ctx, PermissionTransitionActivity.class);
        intent.setFlags(606076928);
        ctx.startActivity(intent);
        ctx.finishWithResult(true);
    }
}
