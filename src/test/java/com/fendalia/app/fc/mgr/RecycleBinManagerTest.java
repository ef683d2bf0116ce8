/*
 * Tests the recycle bin against a real database and real files on Robolectric's external storage.
 * setUp and tearDown reset AppDatabase and the RecycleBinManager singleton and clear
 * ErrorHandler.fileDeleter, so no state leaks between tests. Database reads and the delete call
 * run on a separate thread through offMain, while waitFor pumps the main looper until an
 * asynchronous result shows. The first test moves a photo into the bin through the delete hook and
 * restores it; the second checks that a scan purges an entry deleted eight days ago and keeps a
 * fresh one.
 */
package com.fendalia.app.fc.mgr;

import android.os.Environment;

import com.fendalia.app.stg.db.AppDatabase;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ImageBucketLoader;
import com.mellenex.support.RecycleBinEntity;
import com.mellenex.support.RecycleGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinManagerTest {

    @Before
    public void setUp() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        AppDatabase.reset();
        RecycleBinManager.instance = null;
    }

    @After
    public void tearDown() {
        // Clears the static deleter after each test, as statics outlive a single test under
        // Robolectric.
        ErrorHandler.fileDeleter = null;
        AppDatabase.reset();
    }

    /** Room refuses the main thread, as the app's own callers never use it. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // FutureTask.get blocks the test thread until the new thread finishes and rethrows any
        // exception from work wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    private static List<RecycleBinEntity> entries() throws Exception {
        return offMain(() -> AppDatabase.getDatabase(AppContextHolder.appContext).getRecycleBinDao().getAll());
    }

    private static File photo(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        // Five bytes, which the first test expects back as the entry's fileSize.
        out.write(new byte[]{1, 2, 3, 4, 5});
        out.close();
        return f;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10 s of wall time, idling the main looper each round, then asserts the
        // condition once more so a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void deletedPhotoGoesToTheBinAndCanBeRestored() throws Exception {
        File photo = photo("p1.jpg");
        RecycleBinManager manager = RecycleBinManager.getInstance();
        // The photo screens install the hook, so the SDK's delete moves photos into the bin.
        RecycleBinManager.installDeleteHook();

        // ImageBucketLoader.deleteFile must report success, remove the original and leave one
        // entry whose bin copy exists.
        assertTrue(offMain(() -> ImageBucketLoader.deleteFile(photo)));

        assertFalse(photo.exists());
        List<RecycleBinEntity> list = entries();
        assertEquals(1, list.size());
        RecycleBinEntity entry = list.get(0);
        assertEquals(photo.getAbsolutePath(), entry.originPath);
        assertEquals(5, entry.fileSize);
        assertTrue(new File(entry.recycleBinPath).isFile());

        // Builds the manager's selection state by hand: one group holding the entry, marked
        // selected, and remainCount 1, which restoreOrDeleteSelected(true) must drop to 0 after
        // putting the file back.
        entry.isSelected = true;
        RecycleGroup group = new RecycleGroup();
        group.items = new ArrayList<>(list);
        manager.groups.add(group);
        manager.recycleList = new ArrayList<>(list);
        manager.remainCount = 1;
        manager.restoreOrDeleteSelected(true);

        waitFor(() -> photo.isFile());
        waitFor(() -> entries().isEmpty());
        assertFalse(new File(entry.recycleBinPath).exists());
        assertEquals(0, manager.remainCount);
    }

    @Test
    public void entriesOlderThanSevenDaysArePurgedOnScan() throws Exception {
        // A mounted storage volume, so the bin's scan sees all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        assertTrue(Environment.isExternalStorageManager());
        File binned = photo("old.jpg");
        RecycleBinEntity old = new RecycleBinEntity();
        old.originPath = "/sdcard/DCIM/old.jpg";
        old.recycleBinPath = binned.getAbsolutePath();
        old.originName = "old.jpg";
        // Eight days in milliseconds is 8 * 24 * 60 * 60 * 1000 = 691,200,000, which is past the
        // seven-day limit the test name gives.
        old.deleteTime = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;
        old.fileSize = binned.length();
        offMain(() -> AppDatabase.getDatabase(AppContextHolder.appContext).getRecycleBinDao().insert(old));
        File fresh = photo("fresh.jpg");
        RecycleBinManager manager = RecycleBinManager.getInstance();
        // The fresh photo goes into the bin through the manager, so it is the recent entry that
        // must survive the scan.
        assertTrue(offMain(() -> manager.moveToRecycleBin(fresh)));

        manager.scan();

        waitFor(() -> entries().size() == 1);
        waitFor(() -> manager.groups.size() == 1);
        assertEquals(1, manager.remainCount);
        assertEquals(fresh.getAbsolutePath(), entries().get(0).originPath);
        assertFalse(binned.exists());
    }
}
