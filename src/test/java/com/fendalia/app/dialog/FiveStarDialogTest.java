/*
 * Shows FiveStarDialog over a real SettingsActivity, sets the rating bar's value directly and
 * clicks the title to submit it. A value of 4 must store user_already_scored and start an
 * ACTION_VIEW intent whose data names the app's package. A value of 2 must leave that flag false
 * and start FeedbackActivity from the host.
 */
package com.fendalia.app.dialog;

import android.content.Intent;

import com.fendalia.app.SettingsActivity;
import com.fendalia.app.fc.ui.FeedbackActivity;
import com.mellenex.support.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FiveStarDialogTest {

    private FiveStarDialog show(SettingsActivity host) {
        FiveStarDialog dialog = new FiveStarDialog();
        dialog.show(host.getSupportFragmentManager(), "FiveStarDialog");
        // Idles the main looper so the dialog's fragment transaction commits and binding is set
        // before the tests touch it.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void fiveStarsOpenStoreAndMarkScored() {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FiveStarDialog dialog = show(host);
        dialog.binding.rating.rating = 4f; // 0-based: five stars
        dialog.binding.title.performClick();
        assertTrue(Prefs.getBoolean("user_already_scored", null, false));
        // The store intent is read from the application's started-activity queue, unlike the
        // feedback check below, which reads the host activity's queue.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(host.getPackageName()));
    }

    @Test
    public void fewerStarsOpenFeedback() {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FiveStarDialog dialog = show(host);
        dialog.binding.rating.rating = 2f; // three stars
        dialog.binding.title.performClick();
        assertFalse(Prefs.getBoolean("user_already_scored", null, false));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }
}
