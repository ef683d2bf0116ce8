/*
 * Opens SelfUpdateDialog over a real SettingsActivity and checks how AppUpdateConfig.forceUpdate
 * controls the later button and whether the dialog can be cancelled.
 */
package com.mellenex.support;

import android.view.View;

import com.fendalia.app.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfUpdateDialogTest {

    /**
     * Builds a fresh host activity for each call, so the two tests share no dialog or activity.
     */
    private SelfUpdateDialog open(boolean forced) {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppUpdateConfig config = new AppUpdateConfig();
        config.forceUpdate = forced;
        config.updatePopupInfo = "new version";
        SelfUpdateDialog dialog = new SelfUpdateDialog(host, config);
        dialog.show();
        return dialog;
    }

    @Test
    public void forcedUpdateHasNoLaterAndCannotBeCancelled() {
        SelfUpdateDialog dialog = open(true);
        assertEquals(View.GONE, dialog.laterButton.getVisibility());
        // The shadow reports the last setCancelable value, so false means the back key cannot
        // cancel the forced dialog.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void optionalUpdateOffersLater() {
        SelfUpdateDialog dialog = open(false);
        assertEquals(View.VISIBLE, dialog.laterButton.getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.laterButton.performClick();
        // Clicking later dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
