package com.fendalia.app;

import android.content.Intent;
import android.os.Looper;

import com.fendalia.app.main.MainActivity;
import com.fendalia.lib.log.Logger;
import com.mellenex.support.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanApplicationTest {

    /**
     * The app start registers the toolbar-click receiver and starts the permanent-notification
     * service; a first install reports the SHA1 of the signing certificate ("abc", given by the
     * host) as colon-separated upper-case hex.
     */
    @Test
    public void startListensForToolbarClicksAndStartsCleanService() {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        // Robolectric keeps static fields from test to test in one JVM; a new process starts with
        // the once-per-process flag cleared, so start the app as a fresh process would.
        AppInitializer.servicesInitDone = false;
        // A fresh install, with the release build's silent log turned on to read the events.
        Prefs.putBoolean("key_is_first_install", "__global_config__", true);
        Logger.loggingEnabled = true;
        Logger.androidLogEnabled = true;
        while (shadowOf(app).getNextStartedService() != null) { }
        app.onCreate();
        List<String> services = new ArrayList<>();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(CleanService.class.getName()));
        String signature = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG-Statists")) {
            if (item.msg.contains("action: app_new_install_signature")) {
                signature = item.msg.substring(item.msg.indexOf("ex1: ") + 5);
            }
        }
        Logger.loggingEnabled = false;
        Logger.androidLogEnabled = false;
        assertEquals("A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D", signature);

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
