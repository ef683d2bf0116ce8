/*
 * Broadcast receiver that finishes one activity when an intent with the action
 * "action_destroy_by_outside_button" arrives; any other action is ignored.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class DestroyActivityReceiver extends BroadcastReceiver {
    public final Activity activity;

    public DestroyActivityReceiver(WeakReference<Activity> activityWeakReference) {
        this.activity = activityWeakReference.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null action never equals the literal, so intents without an action do nothing.
        if(TextUtils.equals(intent.getAction(), "action_destroy_by_outside_button")) {
            activity.finish();
        }
    }
}
