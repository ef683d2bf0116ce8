/*
 * Writes small files under the external storage root and runs CacheSplitTrashClearSDKHelper over
 * them. It then checks the scan totals, the deletions and the stored clear history. setType picks
 * the categories a scan covers. scan runs to completion before getResultInfo,
 * getTrashClearCategory or clear are used.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The in-tree trash helper run over the Java engine: files written to the storage are found, cleaned and gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrashClearSDKHelperTest {
    private Context context;
    private File root;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The app declares QUERY_ALL_PACKAGES, which a device grants at install.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.QUERY_ALL_PACKAGES");
        root = Environment.getExternalStorageDirectory();
        // mkdirs ensures the root exists before files are written under it.
        root.mkdirs();
    }

    /**
     * Writes size zero bytes, so each file's length equals size and the expected totals are plain
     * sums.
     */
    private static File write(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    @Test
    public void scanFindsJunkAndClearDeletesIt() throws Exception {
        File log = write(new File(root, "Download/logs"), "app.log", 100);
        File tmp = write(new File(root, "Download"), "part.tmp", 200);

        CacheSplitTrashClearSDKHelper helper = new CacheSplitTrashClearSDKHelper(context);
        helper.setType(11, new int[]{36, 32, 323, 33, 34});
        helper.scan();

        assertTrue(helper.isScanFinish());
        // 300 is 100 for app.log plus 200 for part.tmp, so both files must fall in the scanned
        // categories and be selected.
        assertEquals(300, helper.getResultInfo().selectedSize);

        helper.clear();

        assertFalse(log.exists());
        assertFalse(tmp.exists());
        // The clear history adds up what each clear removed.
        assertEquals(300, SharedPrefUtils.getLong(context, "o_c_t_h", 0));
    }

    @Test
    public void singleClearDeletesOnlyTheGivenItems() throws Exception {
        File a = write(new File(root, "Download"), "a.tmp", 10);
        File b = write(new File(root, "Download"), "b.tmp", 20);

        CacheSplitTrashClearSDKHelper helper = new CacheSplitTrashClearSDKHelper(context);
        // Only category 323 is scanned here; both .tmp files are expected in its list.
        helper.setType(11, new int[]{323});
        helper.scan();
        List<TrashInfo> chosen = new ArrayList<>();
        for (TrashInfo info : helper.getTrashClearCategory(323).trashInfoList) {
            // Chooses a.tmp by path suffix, so clear(List) gets just that item. b.tmp surviving
            // shows that only the given list was cleared, not the whole scan.
            if (info.path.endsWith("a.tmp")) {
                chosen.add(info);
            }
        }
        helper.clear(chosen);

        assertFalse(a.exists());
        assertTrue(b.exists());
    }
}
