/*
 * A Robolectric test showing that main's notification tip bar follows the system notification
 * switch. Main re-checks the switch when it resumes, so the test uses pause and resume to make it
 * notice the change.
 */
package com.fendalia.app.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTipBarTest {

    /** With notifications off, main shows the tip bar; tapping it opens the app's notification settings; once on, the bar goes. */
    @Test
    public void tipBarFollowsTheNotificationSwitch() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications must be off before setup, because main decides the bar's visibility as it
        // starts.
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.binding.permissionBar.getVisibility());

        // Drains every start made during setup, so the next start read is the one the tap on the
        // bar makes.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.binding.permissionBar.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertNotNull(settings);
        // The tap opens the system's per-app notification settings screen rather than a screen
        // inside the app.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());

        shadowOf(nm).setNotificationsEnabled(true);
        // Visibility is only re-evaluated on resume; without the pause and resume the bar would
        // stay visible.
        controller.pause().resume();
        assertEquals(View.GONE, main.binding.permissionBar.getVisibility());
    }
}
