/*
 * The storage monitor calls this when all-files access is granted, on the monitor's poll thread.
 * It starts PermissionTransitionActivity with a fixed flag set and finishes the waiting instance
 * with RESULT_OK.
 */
package com.fendalia.app.fc.permission;

import android.content.Intent;

import com.mellenex.support.PermissionCallback;

class StorageGrantCallback implements PermissionCallback {
    public final PermissionTransitionActivity activity;

    public StorageGrantCallback(PermissionTransitionActivity ctx) {
        this.activity = ctx;
    }

    /**
     * A timeout does nothing; the activity's next onResume finishes it with RESULT_CANCELED.
     */
    @Override
    public final void onTimeout() {
    }

    @Override
    public final void success() {
        Intent intent = new Intent();
        intent.setClass(activity, PermissionTransitionActivity.class);
        intent.setFlags(606076928);
        activity.startActivity(intent);
        activity.finishWithResult(true);
    }
}
