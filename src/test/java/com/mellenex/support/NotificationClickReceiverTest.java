/*
 * Sends a TOOLBAR_CLICK broadcast with CLICK_ID 5001 straight to NotificationClickReceiver and
 * checks that main is started before junk clean.
 */
package com.mellenex.support;

import android.app.Application;
import android.content.Intent;

import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.fendalia.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest {

    @Test
    public void junkCleanButtonStartsMainThenJunkClean() {
        Application app = RuntimeEnvironment.getApplication();
        Intent click = new Intent("TOOLBAR_CLICK");
        click.putExtra("CLICK_ID", 5001);
        new NotificationClickReceiver().onReceive(app, click);

        List<String> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Started intents without a component are skipped, since only class names are
            // compared.
            if (next.getComponent() != null) {
                // getNextStartedActivity hands out the newest start first; keep the start order.
                started.add(0, next.getComponent().getClassName());
            }
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
        assertTrue(started.toString(), started.contains(FC1JunkCleanActivity.class.getName()));
        // A lower index means an earlier start. The two contains checks above rule out -1 from a
        // missing entry making this pass.
        assertTrue(started.indexOf(MainActivity.class.getName()) < started.indexOf(FC1JunkCleanActivity.class.getName()));
    }
}
