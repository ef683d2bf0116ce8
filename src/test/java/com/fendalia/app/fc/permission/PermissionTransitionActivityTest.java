/*
 * Starts PermissionTransitionActivity with an intent carrying key_permission_type and checks its
 * result. Type 0 finishes at once with RESULT_CANCELED. Type 2 opens the notification listener
 * settings and turns on notificationMonitor, and on returning without access it finishes
 * cancelled.
 */
package com.fendalia.app.fc.permission;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionTransitionActivityTest {

    private ActivityController<PermissionTransitionActivity> start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionTransitionActivity.class);
        intent.putExtra("key_permission_type", type);
        // setup runs create, start and resume, so any settings intent has already been started
        // when the test reads it.
        return Robolectric.buildActivity(PermissionTransitionActivity.class, intent).setup();
    }

    @Test
    public void unknownTypeFinishesCancelled() {
        PermissionTransitionActivity activity = start(0).get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void notificationAccessOpensListenerSettingsAndPolls() {
        ActivityController<PermissionTransitionActivity> controller = start(2);
        PermissionTransitionActivity activity = controller.get();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        assertTrue(activity.notificationMonitor.active);
        // Coming back without a grant counts as cancelled.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Stops the monitor by hand, because the finishing activity is never destroyed in this
        // test and the monitor would otherwise be left active.
        activity.notificationMonitor.stop();
    }
}
