/*
 * Drives SettingsActivity's ad-loading box in Robolectric. The test shows the box, advances the
 * main looper's clock by three seconds, and checks that the box has closed and the callback ran
 * exactly once. It then repeats with a second callback to confirm the first one is not called
 * again.
 */
package com.fendalia.app.base;

import com.fendalia.app.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingCountdownTest {

    /** The ad-loading box shows, and when its countdown ends it closes and calls back once. */
    @Test
    public void countdownClosesTheBoxThenCallsBack() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AtomicInteger calls = new AtomicInteger();
        activity.showAdLoading(calls::incrementAndGet);
        // Runs the queued fragment transaction now, so isAdLoadingShowing sees the box before any
        // clock time passes.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.isAdLoadingShowing());
        assertEquals(0, calls.get());

        // Three seconds of main-looper time lets the countdown run out; the callback count moves
        // from 0 to 1 only here.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(activity.isAdLoadingShowing());
        assertEquals(1, calls.get());

        // A later countdown on the same screen calls its own callback.
        AtomicInteger later = new AtomicInteger();
        activity.showAdLoading(later::incrementAndGet);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, calls.get());
        assertEquals(1, later.get());
    }
}
