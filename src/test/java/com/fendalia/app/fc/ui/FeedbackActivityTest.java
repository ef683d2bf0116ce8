/*
 * Checks that, with nothing installed to handle mail, opening the feedback screen starts a chooser
 * wrapping a send intent. That intent carries the feedback address and has the device info in its
 * body.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;

import com.fendalia.app.tool.FeedbackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void withoutMailAppTheMailIsOfferedThroughTheChooser() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mailbox.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // trim() drops the device info's outer whitespace, so the check holds wherever the body
        // places that text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(FeedbackHelper.deviceInfo.trim()));
    }
}
