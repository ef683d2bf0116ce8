/*
 * Runs the two virus scan stages, VirusScanner and PrivacyScanAnimator, under Robolectric and
 * collects each stage's result list through a ScanResultCallback. setUp points the shared app
 * context at the test application, clears the static InstalledAppManager instance and turns USB
 * debugging off, so each test starts with nothing to report. await pumps the main looper in 100 ms
 * steps until onFinished has delivered a list, or until 200 rounds have passed.
 */
package com.fendalia.app.fc.helper.fc11virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.fendalia.app.fc.model.data.virus.ClipboardVirus;
import com.fendalia.app.fc.model.data.virus.UsbDebugVirus;
import com.fendalia.lib.utils.InstalledAppManager;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ListItem;
import com.mellenex.support.ScanResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Virus scan stages: with nothing to report both stages finish empty, and the privacy
 * stage reports clipboard text and USB debugging. The library stage's find is in FC11VirusFlowTest.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {

    private Application app;

    /**
     * Keeps only the final list; items stays null until onFinished, which is how await tells a
     * finished stage from a running one.
     */
    private static final class Result implements ScanResultCallback {
        List<ListItem> items;

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFinished(List<ListItem> results) {
            // Copies the list so later changes to the caller's list cannot alter what the test
            // asserts.
            items = new ArrayList<>(results);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        // Clears the static instance left by an earlier test in the same run, since Robolectric
        // keeps statics between tests.
        InstalledAppManager.instance = null;
        setAdb(0);
    }

    /** adb_enabled moved to Global; set both tables so the Secure read sees it either way. */
    @SuppressWarnings("deprecation")
    private void setAdb(int value) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, value);
        Settings.Secure.putInt(app.getContentResolver(), "adb_enabled", value);
    }

    private static List<ListItem> await(Result result) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus a 5 ms real sleep, about 20 s of screen
        // time, before the null check fails the test.
        for (int i = 0; i < 200 && result.items == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertNotNull("stage did not finish", result.items);
        return result.items;
    }

    @Test
    public void nothingFound() throws Exception {
        Result library = new Result();
        new VirusScanner().startScan(library);
        assertTrue(await(library).isEmpty());

        Result privacy = new Result();
        new PrivacyScanAnimator().startScan(privacy);
        assertTrue(await(privacy).isEmpty());
    }

    @Test
    public void clipboardAndUsbDebuggingAreReported() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain text in the clipboard and adb_enabled set to 1 are the two findings; the asserted
        // order is clipboard first, then USB debugging.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "secret text"));
        setAdb(1);

        Result privacy = new Result();
        new PrivacyScanAnimator().startScan(privacy);
        List<ListItem> found = await(privacy);
        assertEquals(2, found.size());
        assertTrue(found.get(0) instanceof ClipboardVirus);
        assertTrue(found.get(1) instanceof UsbDebugVirus);

        // The fix is checked through a new ClipboardVirus, so its effect must be visible to later
        // checks and not only to this item.
        found.get(0).fix(app);
        assertFalse(new ClipboardVirus().isValid());
    }
}
