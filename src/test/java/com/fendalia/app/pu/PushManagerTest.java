/*
 * Exercises three static entry points of PushManager: the receiver handling a cancel-shrink
 * broadcast, the builder of the intent a push click fires, and the cycle trigger that sends a
 * broadcast. The first test works on process-wide state through the static pendingModel field,
 * which it seeds before the receiver runs.
 */
package com.fendalia.app.pu;

import android.content.Intent;

import com.fendalia.app.SplashActivity;
import com.mellenex.support.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void cancelShrinkBroadcastClearsThePendingPush() {
        // Seeding the field first gives the null check below meaning; otherwise it might already
        // be null from an earlier test.
        PushManager.pendingModel = new PushMessage();
        Intent shrink = new Intent("com.ludashi.clean.ACTION_CANCEL_SHRINK");
        shrink.putExtra("key_model_id", 11001);
        new PushManager.PushActionReceiver().onReceive(RuntimeEnvironment.getApplication(), shrink);
        assertNull(PushManager.pendingModel);
    }

    @Test
    public void wifiPushClickOpensSplash() {
        PushMessage wifi = new PushMessage();
        wifi.setPushType(22001);
        Intent click = PushManager.buildClickIntent(wifi, "from_system");
        assertEquals(SplashActivity.class.getName(), click.getComponent().getClassName());
        assertEquals(22001, click.getIntExtra("KEY_PUSH_ID", -1));
    }

    @Test
    public void cycleTriggerIsSentToThePushReceiver() {
        PushManager.sendPushByCycle("home");
        // getBroadcastIntents keeps the broadcasts sent in this application in order, so the entry
        // at size minus one is the one sendPushByCycle just sent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.ludashi.clean.ACTION_PUSH_BY_CYCLE", sent.getAction());
        assertEquals("home", sent.getStringExtra("key_trigger_scene"));
        assertEquals(0, sent.getIntExtra("key_push_type", -1));
    }
}
