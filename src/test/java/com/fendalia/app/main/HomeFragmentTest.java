/*
 * Robolectric tests for the home tab of MainActivity. They drive what the status bubble shows
 * through the stored last-run times of junk clean and virus scan, and through the shadowed
 * ActivityManager memory info. They then check the bubble state, the RAM ring and which screen
 * each tap starts. The helpers fetch the home fragment and pop the next recorded activity start.
 */
package com.fendalia.app.main;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendalia.app.SettingsActivity;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearMainActivity;
import com.mellenex.support.HomeViewModel;
import com.mellenex.support.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static HomeFragment home(MainActivity main) {
        // Home is the first fragment the manager holds once MainActivity is set up.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static String nextStarted(Application app) {
        // Each call consumes one recorded start, so successive calls see the starts in the order
        // the taps made them.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void tilesBubbleActionAndSettingsIconOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // A last-run time of 0 for junk clean makes it count as never run, which is why the bubble
        // offers junk clean below.
        Prefs.putLong("key_function_excuse_time1", 0L, "__global_config__");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "test")).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment home = home(main);
        // Drops any starts made during setup, so the first nextStarted call returns the tile's
        // start.
        shadowOf(app).clearNextStartedActivities();

        // The first grid tile is photo clean.
        home.binding.recyclerView.getChildAt(0).performClick();
        // The click is done on a child of the recycler view, so it relies on setup having already
        // laid out the grid.
        assertEquals(FC14PhotoClearMainActivity.class.getName(), nextStarted(app));

        // Junk clean never ran, so the bubble's button opens the junk clean.
        assertEquals(HomeViewModel.STATE_JUNK_CLEAN, (int) home.viewModel.getState().getValue());
        ((View) home.binding.tvStatusText.getParent()).performClick();
        assertEquals(FC1JunkCleanActivity.class.getName(), nextStarted(app));

        home.binding.ivSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(app));
    }

    @Test
    public void bubbleFollowsDueFunctionsAndRingShowsRamUsage() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Total 1000 and available 300 mean 700 is used, so the ring should read 70%, as asserted
        // at the end.
        info.totalMem = 1000L;
        info.availMem = 300L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        long now = System.currentTimeMillis();
        // Junk clean is stamped as run now, while virus scan (key 11) is stamped 0, so virus scan
        // is the due function.
        Prefs.putLong("key_function_excuse_time1", now, "__global_config__");
        Prefs.putLong("key_function_excuse_time11", 0L, "__global_config__");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "test")).setup();
        ShadowLooper.idleMainLooper();
        HomeFragment home = home(controller.get());
        // Junk clean just ran, virus scan never: the virus bubble.
        assertEquals(HomeViewModel.STATE_VIRUS_SCAN, (int) home.viewModel.getState().getValue());
        assertEquals(View.VISIBLE, home.binding.llStatus.getVisibility());

        // Both ran just now: best condition with the RAM ring.
        Prefs.putLong("key_function_excuse_time11", now, "__global_config__");
        // Pausing and resuming makes the fragment re-read the updated virus scan time; without it
        // the state would stay at VIRUS_SCAN.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(HomeViewModel.STATE_BEST, (int) home.viewModel.getState().getValue());
        assertEquals(View.VISIBLE, home.binding.progressBar.getVisibility());
        assertEquals(View.GONE, home.binding.llStatus.getVisibility());
        assertEquals("70%", home.binding.tvMemoryPercent.getText().toString());
        // ProgressBar progress is an int, so 70 is compared with a float tolerance.
        assertEquals(70f, home.binding.progressBar.getProgress(), 0.01f);
    }
}
