/*
 * A Robolectric test for the cycle-triggered push. It applies a remote push config, feeds a cycle
 * intent straight to the push receiver and drains the main looper. It then checks that a pending
 * model was set and that a notification was posted.
 */
package com.fendalia.app.pu;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mellenex.support.RemoteConfigHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushCycleJobTest {

    /** With pushes switched on for every user by the remote config, a cycle trigger posts a push notification. */
    @Test
    public void cycleTriggerPostsAPush() throws Exception {
        // Registers an external storage directory in the simulated environment before the push
        // runs.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // Clears the static pending model, so the non-null check below can only pass if this
        // trigger set it.
        PushManager.pendingModel = null;
        // The newuser_avoid_time of 0 keeps the new-user quiet period from blocking the push.
        RemoteConfigHelper.applyPushConfig(new JSONObject("{\"push_show\":31,\"newuser_avoid_time\":0}"));
        Intent cycle = new Intent("com.ludashi.clean.ACTION_PUSH_BY_CYCLE");
        cycle.putExtra("key_push_type", 0);
        cycle.putExtra("key_trigger_scene", "home");
        // Calls onReceive directly instead of sending a broadcast, so no receiver registration is
        // needed.
        new PushManager.PushActionReceiver().onReceive(app, cycle);
        // Runs the work the receiver posted to the main looper; without it the notification would
        // not be posted before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertNotNull(PushManager.pendingModel);
        assertFalse(posted.isEmpty());
    }
}
