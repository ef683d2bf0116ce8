/*
 * A Robolectric test for the notification permission dialog's throttling. With notifications off
 * and the interval stored as 2, shouldShowDialog is called seven times and the answers are
 * recorded as a Y/n string. The test also checks that the dialog is never wanted once
 * notifications are on.
 */
package com.fendalia.app.ntf;

import android.app.NotificationManager;
import android.content.Context;

import com.mellenex.support.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void permissionDialogShowsOnceEveryIntervalCalls() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        // An interval of 2 means two skipped calls after each show, so the dialog comes up on
        // every third call.
        Prefs.putInt(2, "key_notification_permission_dialog_interval", null);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            shown.append(NotificationHelper.shouldShowDialog() ? 'Y' : 'n');
        }
        // Shows fall on calls 1, 4 and 7, with calls 2, 3, 5 and 6 skipped.
        assertEquals("YnnYnnY", shown.toString());

        shadowOf(manager).setNotificationsEnabled(true);
        // With notifications on, the next call answers false, even though the seven-call pattern
        // would have shown the dialog on call 8.
        assertEquals(false, NotificationHelper.shouldShowDialog());
    }
}
