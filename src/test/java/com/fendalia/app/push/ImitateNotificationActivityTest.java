/*
 * Drives a push from broadcast to popup. The push receiver posts a notification with a full-screen
 * intent. The test builds the popup activity from that intent, clicks its root view, and checks
 * which activities were started and that the popup finishes. Remote config, the started-activity
 * counter and the main looper are process-wide, so the test sets them before the broadcast.
 */
package com.fendalia.app.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.fendalia.app.main.MainActivity;
import com.fendalia.app.pu.PushManager;
import com.fendalia.lib.utils.ActivityMonitor;
import com.mellenex.support.RemoteConfigHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImitateNotificationActivityTest {

    /** With the app in the background, a push also opens as a popup; clicking it opens main, then the push's function. */
    @Test
    public void popupClickOpensMainThenTheFunction() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // The app is in the background: none of its activities is started (earlier tests in this
        // JVM may leave the process-wide count raised).
        ActivityMonitor.startedActivityCount = 0;
        // The config is applied before the broadcast so the receiver already sees it when it
        // decides what to post.
        RemoteConfigHelper.applyPushConfig(new JSONObject("{\"push_show\":31,\"newuser_avoid_time\":0,\"scoff\":31,\"ac_make_up\":31}"));
        Intent byId = new Intent("com.ludashi.clean.ACTION_PUSH_BY_ID");
        byId.putExtra("key_push_type", 3);
        byId.putExtra("key_model_id", 11001);
        new PushManager.PushActionReceiver().onReceive(app, byId);
        // Idling the main looper runs any work the receiver posted, so the notification exists
        // before getAllNotifications is read.
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification push = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(push.fullScreenIntent);

        Intent popupIntent = shadowOf(push.fullScreenIntent).getSavedIntent();
        ImitateNotificationActivity popup = Robolectric.buildActivity(ImitateNotificationActivity.class, popupIntent).setup().get();
        // Drains the starts made while the popup was set up, so the loop below collects only the
        // starts the click causes.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        popup.rootView.performClick();

        List<String> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // getNextStartedActivity returns the newest start first, so inserting at index 0
            // rebuilds the start order and index 0 holds the first activity started.
            started.add(0, next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.indexOf(MainActivity.class.getName()) == 0);
        assertTrue(started.toString(), started.contains(FC1JunkCleanActivity.class.getName()));
        assertTrue(popup.isFinishing());
    }
}
