/*
 * Posted 600 ms after the all-files access settings screen opens. It starts
 * PermissionGuidePageActivity with the storage-permission hint text under KEY_PERMISSION_HINT, the
 * key that page reads.
 */
package com.fendalia.app.fc.permission;

import android.content.Context;
import android.content.Intent;

import com.ludashi.clean.R;

class StorageHintRunnable implements Runnable {
    public final PermissionTransitionActivity activity;

    public StorageHintRunnable(PermissionTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context ctx = activity;
        String hint = ctx.getString(R.string.txt_hint_guide_storage_permission);
        Intent intent = new Intent(ctx, PermissionGuidePageActivity.class);
        intent.putExtra("KEY_PERMISSION_HINT", hint);
        ctx.startActivity(intent);
    }
}
