/*
 * Robolectric tests for the app's entry flow and MainActivity. They cover the splash handoff,
 * keeping the bottom navigation and view pager in step, and which start prompt appears. The prompt
 * order is update dialog first, then notification permission, then the recommendation dialog. They
 * also cover the recommendation dialog's two buttons and the back press that first shows the exit
 * recommendation. Shared statics are nulled before use so state from earlier runs cannot pick the
 * dialog.
 */
package com.fendalia.app.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fendalia.app.SplashActivity;
import com.ludashi.clean.R;

import android.app.NotificationManager;
import android.content.Context;

import com.fendalia.app.dialog.ExitDialog;
import com.fendalia.app.dialog.PermissionDialog;
import com.fendalia.app.fc.ui.FC5NotificationCleanAnimActivity;
import com.fendalia.app.ntf.NotificationHelper;
import com.mellenex.support.ConfigHolder;
import com.mellenex.support.PageTracker;
import com.mellenex.support.Prefs;
import com.mellenex.support.RemoteConfigHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchHandsOverToMainWithBothTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances 10 s of looper time so the splash's delayed handoff to main runs within the
        // test.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pager holds exactly two pages, home and tool.
        assertEquals(2, main.binding.viewPager.getAdapter().getItemCount());
        assertTrue(hasFragment(main, HomeFragment.class));
    }

    /**
     * Scans the attached fragments, because ViewPager2 creates a page's fragment only after it has
     * been shown.
     */
    private static boolean hasFragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bottomNavigationAndPagerStayInStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "test")).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.action_tool);
        ShadowLooper.idleMainLooper();
        // Selecting the tool tab must move the pager to page 1.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(hasFragment(main, ToolFragment.class));

        // Changes go the other way too: paging back to 0 must reselect the home tab.
        main.binding.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.action_home, main.binding.bottomNavigation.getSelectedItemId());
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "test")).setup().get();
    }

    private static void remoteUpdateConfig(int versionCode) throws Exception {
        // Clears the cached holder so the JSON applied next is what main reads. Every caller
        // passes force_update true, so only version_code varies between cases.
        ConfigHolder.sInstance = null;
        RemoteConfigHelper.applyAppUpdateConfig(new JSONObject()
                .put("update_enable", true).put("force_update", true).put("version_code", versionCode));
    }

    @Test
    public void startPromptIsUpdateElsePermissionElseRecommendation() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Resets the helper's shared instance so a value cached by an earlier test cannot decide
        // whether the permission dialog shows.
        NotificationHelper.instance = null;
        // A remote version above the app's 103 brings up the update dialog.
        remoteUpdateConfig(104);
        MainActivity main = openMain();
        assertNotNull(main.updateDialog);
        assertTrue(main.updateDialog.isShowing());

        // Same version, notifications off: the permission dialog.
        remoteUpdateConfig(103);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        main = openMain();
        ShadowLooper.idleMainLooper();
        // With the remote version equal to the app's 103, no update dialog is created at all, not
        // merely hidden.
        assertEquals(null, main.updateDialog);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("PermissionDialog") instanceof PermissionDialog);

        // Notifications on and the remote entry card switched on: the recommendation.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        // Prefs.putBoolean takes the file name before the value, the reverse of putLong's order.
        Prefs.putBoolean("key_enter_recommend_enable", "__recommend_config__", true);
        main = openMain();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ExitDialog") instanceof ExitDialog);
    }

    @Test
    public void startRecommendationLeaveStaysTryRunsTheEnterAction() throws Exception {
        remoteUpdateConfig(103);
        // Here the entry card is switched on through the remote recommend config rather than by
        // writing the pref directly.
        RemoteConfigHelper.applyRecommendConfig(new JSONObject().put("enter_card_status", true));
        // Junk clean and virus scan ran just now: the notification-clean card, with its own enter action, is offered.
        Prefs.putLong("key_function_excuse_time1", System.currentTimeMillis(), "__global_config__");
        Prefs.putLong("key_function_excuse_time11", System.currentTimeMillis(), "__global_config__");
        MainActivity main = openMain();
        ShadowLooper.idleMainLooper();
        ((ExitDialog) main.getSupportFragmentManager().findFragmentByTag("ExitDialog")).binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        // The primary button only closes the dialog, leaving main open.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
        assertFalse(main.isFinishing());

        // Offered again, its try button opens the clean screen and, as that enter action does, leaves main.
        assertTrue(PageTracker.triggerRecommendationDialog(main, PageTracker.CODE_ENTER));
        // Lets the fragment transaction for the reopened dialog commit before its button is looked
        // up by tag.
        ShadowLooper.idleMainLooper();
        ((ExitDialog) main.getSupportFragmentManager().findFragmentByTag("ExitDialog")).binding.secondaryButton.performClick();
        assertEquals(FC5NotificationCleanAnimActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The card's enter action also finishes main after starting the clean screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstBackShowsTheExitRecommendationSecondLeaves() throws Exception {
        remoteUpdateConfig(103);
        Prefs.putBoolean("key_exit_recommend_enable", "__recommend_config__", true);
        MainActivity main = openMain();
        // With the exit card enabled, the first back press is taken over by the dialog instead of
        // finishing.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ExitDialog") instanceof ExitDialog);

        main.onBackPressed();
        // The second back press is no longer intercepted and finishes main.
        assertTrue(main.isFinishing());
    }
}
