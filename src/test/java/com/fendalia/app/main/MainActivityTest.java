package com.fendalia.app.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fendalia.app.SplashActivity;
import com.ludashi.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchHandsOverToMainWithBothTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, main.binding.viewPager.getAdapter().getItemCount());
        assertTrue(hasFragment(main, HomeFragment.class));
    }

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
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(hasFragment(main, ToolFragment.class));

        main.binding.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.action_home, main.binding.bottomNavigation.getSelectedItemId());
    }
}
