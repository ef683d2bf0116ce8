/*
 * Tests PageTracker's exit recommendation in three parts. The prompt is gated by a remote switch
 * kept in prefs, a card is picked by how recently its function last ran, and the cards from
 * createCards are checked for shared button texts. Card is a minimal ExitDialogViewModel whose
 * only meaningful value is its function code.
 */
package com.mellenex.support;

import android.app.Activity;

import com.fendalia.app.dialog.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    /**
     * Every resource getter returns 0 and the secondary click does nothing; only getFuncCode
     * carries a value, the one given to the constructor.
     */
    static class Card extends ExitDialogViewModel {
        final int code;

        Card(Activity activity, int code) {
            super(activity);
            this.code = code;
        }

        @Override public int getIconRes() { return 0; }
        @Override public int getTitleRes() { return 0; }
        @Override public int getMessageRes() { return 0; }
        @Override public int getPrimaryTextRes() { return 0; }
        @Override public int getSecondaryTextRes() { return 0; }
        @Override public void onSecondaryClick(ExitDialog dialog) { }
        @Override public int getFuncCode() { return code; }
    }

    @Test
    public void recommendsOnlyWhenSwitchedOnAndTheFunctionIsDue() {
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Remote switch off (the default): no prompt.
        Prefs.putBoolean("key_exit_recommend_enable", "__recommend_config__", false);
        // With the switch stored as false, the call returns false, meaning no prompt.
        assertFalse(PageTracker.triggerRecommendationDialog(activity, PageTracker.CODE_EXIT));

        // Function 1 ran just now, function 11 never: the card of 11 is picked.
        Prefs.putLong("key_function_excuse_time1", System.currentTimeMillis(), "__global_config__");
        Card recent = new Card(activity, 1);
        Card due = new Card(activity, 11);
        List<ExitDialogViewModel> cards = new ArrayList<>();
        cards.add(recent);
        cards.add(due);
        assertSame(due, PageTracker.pickCard(cards));

        cards.remove(due);
        // With only the recently run card left, pickCard returns null rather than falling back to
        // it.
        assertNull(PageTracker.pickCard(cards));
    }

    @Test
    public void everyCardLabelsItsStartAndLeaveButtonsAlike() {
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Set<String> start = new HashSet<>();
        Set<String> leave = new HashSet<>();
        for (ExitDialogViewModel card : PageTracker.createCards(activity)) {
            start.add(activity.getString(card.getSecondaryTextRes()));
            leave.add(activity.getString(card.getPrimaryTextRes()));
        }
        // All cards share one start text and one leave text, and the two texts differ.
        assertEquals(1, start.size());
        assertEquals(1, leave.size());
        assertNotEquals(start, leave);
    }
}
