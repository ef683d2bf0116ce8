/*
 * Drives SettingsActivity through its toolbar switch and two of its rows. The switch starts
 * selected, and one click clears both the stored ConfigPrefs flag and the icon's selected state.
 * Rows itemE and itemF each start PoliciesAndTermsActivity with a different WEB_TYPE.
 */
package com.fendalia.app;

import android.content.Intent;

import com.mellenex.support.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void toolbarSwitchTogglesPreferenceAndRowsOpenPages() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs work posted during setup, so the switch shows its stored state before it is read.
        ShadowLooper.idleMainLooper();
        // Notifications are allowed and the stored flag defaults to on.
        assertTrue(activity.binding.mainSwitcher.iconView.isSelected());

        // The test relies on the flag starting on; a single click must leave both the stored value
        // and the icon off.
        activity.binding.mainSwitcher.iconView.performClick();
        assertFalse(ConfigPrefs.isToolBarOpen());
        assertFalse(activity.binding.mainSwitcher.iconView.isSelected());

        activity.binding.itemE.performClick();
        // getNextStartedActivity removes the intent from the queue, so the terms check below sees
        // only what the itemF click started.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoliciesAndTermsActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("type_policy", policy.getStringExtra("WEB_TYPE"));

        activity.binding.itemF.performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoliciesAndTermsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("type_terms", terms.getStringExtra("WEB_TYPE"));
    }
}
