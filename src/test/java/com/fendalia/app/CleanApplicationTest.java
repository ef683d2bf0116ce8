package com.fendalia.app;

import android.content.Intent;
import android.os.Looper;

import com.fendalia.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanApplicationTest {

    /** The app start registers the toolbar-click receiver and starts the permanent-notification service. */
    @Test
    public void startListensForToolbarClicksAndStartsCleanService() {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        // Robolectric keeps static fields from test to test in one JVM; a new process starts with
        // the once-per-process flag cleared, so start the app as a fresh process would.
        AppInitializer.servicesInitDone = false;
        while (shadowOf(app).getNextStartedService() != null) { }
        app.onCreate();
        List<String> services = new ArrayList<>();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(CleanService.class.getName()));

        app.sendBroadcast(new Intent("TOOLBAR_CLICK").setPackage(app.getPackageName()).putExtra("CLICK_ID", 5000));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
    }
}
