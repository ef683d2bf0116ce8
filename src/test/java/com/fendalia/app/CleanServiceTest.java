/*
 * Checks that a first start of CleanService puts it in the foreground with notification id 8001.
 * It also checks that the notification carries FLAG_ONGOING_EVENT, which keeps it from being
 * dismissed by the user.
 */
package com.fendalia.app;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanServiceTest {

    @Test
    public void startPutsThePermanentNotificationInTheForeground() {
        // startCommand(0, 1) passes no flags and start id 1, the values a first start would
        // receive.
        CleanService service = Robolectric.buildService(CleanService.class).create().startCommand(0, 1).get();
        assertEquals(8001, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
