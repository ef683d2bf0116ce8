/*
 * Steps HomeViewModel through two states and checks the LiveData values each one sets and what
 * onActionClick starts. The model begins at state 0, and one setState call sets the label, text
 * and icon resources together.
 */
package com.mellenex.support;

import android.app.Application;
import android.content.Intent;

import com.fendalia.app.fc.ui.FC11VirusScanActivity;
import com.ludashi.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    @Test
    public void bubbleStateSetsItsTextsAndActionOpensTheDueFunction() {
        HomeViewModel model = new HomeViewModel();
        assertEquals(0, (int) model.getState().getValue());

        model.setState(HomeViewModel.STATE_VIRUS_SCAN);
        // STATE_VIRUS_SCAN is 3; the label, text and icon checked below all come from that single
        // setState call.
        assertEquals(3, (int) model.getState().getValue());
        assertEquals(R.string.txt_home_status_virus_label, (int) model.statusLabelRes.getValue());
        assertEquals(R.string.txt_title_fc11_virus_scan, (int) model.statusTextRes.getValue());
        assertEquals(R.drawable.ic_home_fc11, (int) model.statusIconRes.getValue());

        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier starts ensures the next read returns only what onActionClick started.
        shadowOf(app).clearNextStartedActivities();
        model.onActionClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FC11VirusScanActivity.class.getName(), started.getComponent().getClassName());

        // The best condition has no action.
        model.setState(HomeViewModel.STATE_BEST);
        assertEquals(R.string.txt_message_home_status_small_good, (int) model.statusLabelRes.getValue());
        model.onActionClick();
        // Null means the click started no activity at all in the best state.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
