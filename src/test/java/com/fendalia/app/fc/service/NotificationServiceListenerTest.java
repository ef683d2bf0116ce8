/*
 * Runs NotificationServiceListener against Robolectric's listener shadow. setUp grants listener
 * access through enabled_notification_listeners, turns on the clean switch, whitelists
 * com.example.keep, and posts one notification each from a chat package and the whitelisted
 * package. Most tests run CleanupTask directly on the test thread and then read
 * NotificationRegistry and the service's active notifications. The switch-off test instead goes
 * through scheduleCleanup and waits for the service's executor to drain.
 */
package com.fendalia.app.fc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import com.fendalia.app.ntf.NotificationInfo;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.NotificationAccessChecker;
import com.mellenex.support.NotificationRegistry;
import com.mellenex.support.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Notification clean: other apps' clearable notifications are collected into the registry
 * and cleared from the status bar; a whitelisted app's are left; nothing happens with the switch
 * off or without listener access.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceListenerTest {

    private Application app;
    private NotificationServiceListener service;
    private ShadowNotificationListenerService shadow;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        // NotificationRegistry is a process-wide singleton, so it is emptied before each test, or
        // items from earlier tests would add to the counts.
        NotificationRegistry.getInstance().notifications.clear();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationServiceListener.class).flattenToString());
        Prefs.putBoolean("key_fc5_notification_clear_enable", "__global_config__", true);
        // The stored value is '#com.example.keep', and the first test shows this keeps that
        // package's notification in the status bar.
        Prefs.putString("key_user_notification_whit_list", "#com.example.keep", null);
        service = Robolectric.setupService(NotificationServiceListener.class);
        // The shadow lets the test post active notifications that getActiveNotifications then
        // returns to the service.
        shadow = Shadow.extract(service);
        shadow.addActiveNotification("com.example.chat", 1, notification("Sale", "50% off today"));
        shadow.addActiveNotification("com.example.keep", 2, notification("Alarm", "Wake up now"));
    }

    private static Notification notification(String title, String text) {
        Notification n = new Notification();
        n.extras.putString(Notification.EXTRA_TITLE, title);
        n.tickerText = text;
        return n;
    }

    private List<String> activePackages() {
        List<String> packages = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            packages.add(sbn.getPackageName());
        }
        return packages;
    }

    @Test
    public void collectsAndClearsOtherAppsButLeavesWhitelisted() {
        // Calls CleanupTask.run on this thread, bypassing the executor, so results are ready as
        // soon as it returns.
        new NotificationServiceListener.CleanupTask(new WeakReference<>(service)).run();

        List<NotificationInfo> items = NotificationRegistry.getInstance().getSortedItems();
        // One item: com.example.chat is collected and cleared, while com.example.keep stays
        // active.
        assertEquals(1, items.size());
        assertEquals("com.example.chat", items.get(0).packageName);
        List<String> left = activePackages();
        assertFalse(left.contains("com.example.chat"));
        assertTrue(left.contains("com.example.keep"));
    }

    @Test
    public void styledTitleIsCollected() {
        Notification styled = notification("", "New message");
        // Replaces the plain title with a SpannableString, a CharSequence that is not a String;
        // the count of 2 (chat plus mail) shows it is still read.
        styled.extras.putCharSequence(Notification.EXTRA_TITLE, new SpannableString("Anna"));
        shadow.addActiveNotification("com.example.mail", 3, styled);
        new NotificationServiceListener.CleanupTask(new WeakReference<>(service)).run();

        assertEquals(2, NotificationRegistry.getInstance().getSortedItems().size());
    }

    @Test
    public void switchOffCollectsNothing() throws Exception {
        Prefs.putBoolean("key_fc5_notification_clear_enable", "__global_config__", false);
        assertFalse(ConfigPrefs.isFc5NotificationClearEnabled());
        service.scheduleCleanup();
        // shutdown lets an already queued cleanup run, and awaitTermination waits up to 2 s for
        // it, so the empty checks come after any work scheduleCleanup queued.
        service.executor.shutdown();
        service.executor.awaitTermination(2, TimeUnit.SECONDS);
        assertTrue(NotificationRegistry.getInstance().notifications.isEmpty());
        // Both notifications from setUp are still active.
        assertEquals(2, activePackages().size());
    }

    @Test
    public void accessNotGrantedMeansOff() {
        // An empty listener list revokes access; the clean switch then reads as off even though
        // the stored preference is still true.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        assertFalse(NotificationAccessChecker.isGranted());
        assertFalse(ConfigPrefs.isFc5NotificationClearEnabled());
    }
}
