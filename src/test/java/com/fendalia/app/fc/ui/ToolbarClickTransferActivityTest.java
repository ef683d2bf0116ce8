/*
 * Checks that the transfer screen takes the broadcast intent carried in its KEY_BROADCAST_INTENT
 * extra and sends it on with its action and CLICK_ID extra unchanged.
 */
package com.fendalia.app.fc.ui;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolbarClickTransferActivityTest {

    /** A toolbar button relayed through the transfer screen reaches the click receiver as its broadcast. */
    @Test
    public void relaysTheToolbarBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        Intent click = new Intent("TOOLBAR_CLICK").setPackage(app.getPackageName()).putExtra("CLICK_ID", 5001);
        Intent relay = new Intent(app, ToolbarClickTransferActivity.class).putExtra("KEY_BROADCAST_INTENT", click);
        Robolectric.buildActivity(ToolbarClickTransferActivity.class, relay).setup();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the last broadcast the application recorded during setup. The id put in above must
        // come back, and -1 would show the extra was lost.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("TOOLBAR_CLICK", last.getAction());
        assertEquals(5001, last.getIntExtra("CLICK_ID", -1));
    }
}
