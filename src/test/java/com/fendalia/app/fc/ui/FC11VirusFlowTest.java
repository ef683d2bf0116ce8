/*
 * Drives the virus scan screens from their real entries on Robolectric. setUp resets the
 * KEY_VIRUS_SCAN_WHITE_LIST preference and installs a launchable package named by LISTED.
 * scanToResult runs FC11VirusScanActivity until it starts FC11VirusResultActivity, then builds
 * that page from the same intent. awaitNext pumps the main looper until an activity start is
 * queued, and row lays a RecyclerView out at 1080 by 1920 so a holder exists for the requested
 * position. The tests cover ignore, a two-entry whitelist, fix-all with the page's lock held,
 * uninstall, whitelist removal and the home grid tile.
 */
package com.fendalia.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.fc.model.data.virus.InstalledAppVirus;
import com.fendalia.app.main.HomeFragment;
import com.fendalia.app.main.MainActivity;
import com.fendalia.lib.utils.InstalledAppManager;
import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.TaskRunner;
import com.mellenex.support.VirusScanMenuItem;
import com.mellenex.support.VirusWhiteListLoader;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Virus scan screens from their real entries: the scan hands a listed installed package to the
 * result page, whose ignore adds it to the whitelist and whose uninstall asks to delete it; the
 * whitelist page removes an entry; the home grid's virus tile opens the scan.
 */
@RunWith(RobolectricTestRunner.class)
public class FC11VirusFlowTest {

    /**
     * A package name the tests install and expect the scan to list; the ignore and whitelist
     * checks match it by exact string.
     */
    private static final String LISTED = "com.example.fakevirus.flashlight";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the whitelist before each test so entries from an earlier test cannot hide
        // LISTED.
        Prefs.putString("KEY_VIRUS_SCAN_WHITE_LIST", "", null);
        PackageInfo info = new PackageInfo();
        info.packageName = LISTED;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = LISTED;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(LISTED, LISTED + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        // Clears the static InstalledAppManager instance, since statics outlive a test under
        // Robolectric.
        InstalledAppManager.instance = null;
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time, about 20 s of screen time, before returning
        // null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private FC11VirusResultActivity scanToResult() throws InterruptedException {
        FC11VirusScanActivity scan = Robolectric.buildActivity(FC11VirusScanActivity.class,
                FC11VirusScanActivity.createIntent(app, 0, "from_main_icon")).setup().get();
        Intent next = awaitNext(scan);
        assertNotNull("scan did not finish", next);
        assertEquals(FC11VirusResultActivity.class.getName(), next.getComponent().getClassName());
        // Builds the result page from the very intent the scan started, so it receives whatever
        // extras the scan put in.
        return Robolectric.buildActivity(FC11VirusResultActivity.class, next).setup().get();
    }

    private int listedPosition(FC11VirusResultActivity result) {
        for (int i = 0; i < result.adapter.items.size(); i++) {
            Object item = result.adapter.items.get(i);
            if (item instanceof InstalledAppVirus && LISTED.equals(((InstalledAppVirus) item).getPackageName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void scanListsInstalledVirusAndIgnoreWhitelistsIt() throws Exception {
        FC11VirusResultActivity result = scanToResult();
        int position = listedPosition(result);
        // The check asks for a position above 0, so the first row must hold something other than
        // LISTED.
        assertTrue(position > 0);

        row(result.binding.recyclerView, position).findViewById(R.id.risk_result_ignore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ignore click opens whitelistDialog; confirming it must add LISTED to the stored
        // whitelist and drop it from the adapter.
        result.whitelistDialog.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VirusWhiteListLoader.loadWhiteList().contains(LISTED));
        assertEquals(-1, listedPosition(result));
    }

    @Test
    public void resultDropsAnAppThatTwoWhitelistEntriesMatch() throws Exception {
        // A JSON array of two entries, a prefix of LISTED and LISTED itself, both of which match
        // the app; the result page must still drop it.
        Prefs.putString("KEY_VIRUS_SCAN_WHITE_LIST", "[\"com.example.fakevirus\",\"" + LISTED + "\"]", null);
        assertEquals(-1, listedPosition(scanToResult()));
    }

    @Test
    public void fixAllGoesOnWhenThePageFixesAnItemBeforeTheWorkerWaits() throws Exception {
        shadowOf(app.getPackageManager()).removePackage(LISTED);
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "copied text"));
        FC11VirusResultActivity result = scanToResult();
        Thread worker = new Thread(new TaskRunner(result, 23));
        worker.setDaemon(true);
        // The page runs the posted clipboard fix, which signals, while the worker is held off.
        result.lock.lock();
        try {
            worker.start();
            // Waits until the worker thread reaches WAITING before the page runs its posted work,
            // so the page's fix happens while the worker is held off, the order the test name
            // describes.
            while (worker.getState() != Thread.State.WAITING) {
                Thread.sleep(5);
            }
            // Runs the main looper's posted tasks while the lock is still held.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            result.lock.unlock();
        }
        // Up to 100 rounds of idling the looper plus a 20 ms join, about 2 s, for the worker to
        // finish; it must end, and pendingFlag must be false.
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(20);
        }
        assertFalse(worker.isAlive());
        assertFalse(result.pendingFlag.get());
    }

    @Test
    public void uninstallAsksToDeleteThePackage() throws Exception {
        FC11VirusResultActivity result = scanToResult();
        row(result.binding.recyclerView, listedPosition(result)).findViewById(R.id.risk_result_solve).performClick();
        Intent uninstall = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        // The data URI is "package:" followed by the name, the form ACTION_UNINSTALL_PACKAGE
        // takes.
        assertEquals("package:" + LISTED, uninstall.getDataString());
    }

    @Test
    public void whitelistPageRemovesAnEntry() throws Exception {
        Prefs.putString("KEY_VIRUS_SCAN_WHITE_LIST", "[\"" + LISTED + "\"]", null);
        FC11VirusWhitelistActivity page = Robolectric.buildActivity(FC11VirusWhitelistActivity.class).setup().get();
        // The whitelist page fills its adapter later, so the test pumps the looper until an item
        // appears or 200 rounds pass.
        for (int i = 0; i < 200 && page.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertEquals(1, page.adapter.getItemCount());

        row(page.binding.recyclerView, 0).findViewById(R.id.btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.adapter.getItemCount());
        assertFalse(VirusWhiteListLoader.loadWhiteList().contains(LISTED));
    }

    @Test
    public void homeGridVirusTileOpensScan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "test")).setup().get();
        // Idles the looper so HomeFragment is attached before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        int position = -1;
        // Scans all adapter items for the VirusScanMenuItem; if several match, the last position
        // wins.
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            if (home.adapter.items.get(i) instanceof VirusScanMenuItem) {
                position = i;
            }
        }
        // The click goes to the row's item view itself, and the scan activity must be the next one
        // started.
        row(home.binding.recyclerView, position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FC11VirusScanActivity.class.getName(), next.getComponent().getClassName());
    }
}
