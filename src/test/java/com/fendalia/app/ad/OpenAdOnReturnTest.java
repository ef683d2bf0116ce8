package com.fendalia.app.ad;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.fendalia.app.SplashActivity;
import com.fendalia.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Return to the foreground: the process lifecycle (ActivityStackObserver) puts the splash with its
 * open ad over the screen that was left, unless that screen opts out.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAdOnReturnTest {

    private static Intent backToForeground(ActivityController<MainActivity> controller) {
        Application app = RuntimeEnvironment.getApplication();
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(app).clearNextStartedActivities();
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void returningToTheMainScreenPutsTheSplashOnTop() {
        AdPlacementsTest.reset();
        // The system creates the manifest's providers before Application.onCreate; Robolectric
        // does not, so the process lifecycle is attached here as the platform would.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.ludashi.clean.lifecycle-process");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup();
        ShadowLooper.idleMainLooper();

        Intent splash = backToForeground(controller);
        assertNotNull(splash);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // Back from a settings page the app sent the user to: no splash that time.
        controller.get().returnFromSettings = true;
        assertNull(backToForeground(controller));
    }
}
