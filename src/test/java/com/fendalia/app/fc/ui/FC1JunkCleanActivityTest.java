/*
 * Tests the junk-clean screen under Robolectric. Two cases let it scan real files on emulated
 * storage and follow it to the result screen. A third case stores a recent last-run time so that
 * the intent factory skips the scan. The first case reads the worker's total and the result page's
 * title, checking that the cleaned size passes unchanged into the result item and then onto the
 * shown title.
 */
package com.fendalia.app.fc.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;


import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.JunkCleanWorker;
import com.mellenex.support.Prefs;
import com.mellenex.support.ResultPageBindingBase;
import com.mellenex.support.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FC1JunkCleanActivityTest {

    @Test
    public void scanCleansJunkFilesAndResultShowsTheCleanedSize() throws Exception {
        CleanTestSupport.grantAllFilesAccess();
        File root = Environment.getExternalStorageDirectory();
        // An .apk and a .tmp in Download are the junk the scan must delete; 4096 and 2048 bytes
        // give the total a share from real files.
        File apk = CleanTestSupport.write(new File(root, "Download/broken.apk"), 4096);
        File tmp = CleanTestSupport.write(new File(root, "Download/partial.tmp"), 2048);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FC1JunkCleanActivity.class);
        FC1JunkCleanActivity activity = Robolectric.buildActivity(FC1JunkCleanActivity.class, intent).setup().get();
        // This wait gets a 30000 timeout, three times what the residual-clean cases pass, since
        // the scan walks storage before opening the result.
        Intent result = CleanTestSupport.waitForStartedActivity(activity, 30000);

        assertNotNull(result);
        assertEquals(FCResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(apk.exists());
        assertFalse(tmp.exists());
        ResultItem item = result.getParcelableExtra("intent_key_result_head_model");
        // totalSize is read after the scan has ended, so item.size must equal it exactly and the
        // message must contain its formatted text.
        long total = ((JunkCleanWorker) activity.worker).totalSize;
        assertEquals(total, item.size);
        assertTrue(item.message.contains(SizeFormatter.formatSize(total)));

        FCResultActivity page = Robolectric.buildActivity(FCResultActivity.class, result).setup().get();
        // Runs queued main-thread work so the title is bound before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(item.message, ((ResultPageBindingBase) page.binding).tvTitle.getText().toString());
    }

    @Test
    public void cleanWithinTheIntervalOpensTheResultWithoutScanning() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores a last-run time 30000 ms in the past in the global config store. The factory then
        // returns an intent aimed straight at the result screen with size 0, instead of at the
        // scan.
        Prefs.putLong("key_function_excuse_time1", System.currentTimeMillis() - 30000L, "__global_config__");

        Intent intent = FC1JunkCleanActivity.createIntent(app, "from_main", true);

        assertEquals(FCResultActivity.class.getName(), intent.getComponent().getClassName());
        ResultItem item = intent.getParcelableExtra("intent_key_result_head_model");
        assertEquals(0L, item.size);
    }

    @Test
    public void scanFindingNothingStillReportsTheFilledInSizes() throws Exception {
        CleanTestSupport.grantAllFilesAccess();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FC1JunkCleanActivity.class);
        FC1JunkCleanActivity activity = Robolectric.buildActivity(FC1JunkCleanActivity.class, intent).setup().get();
        // Storage holds no junk here, yet the size checked below must be at least 200 * 1024 *
        // 1024 = 209715200 bytes.
        Intent result = CleanTestSupport.waitForStartedActivity(activity, 30000);

        assertNotNull(result);
        ResultItem item = result.getParcelableExtra("intent_key_result_head_model");
        // Empty categories get the code's stand-in sizes; memory alone is 200-500 MB.
        assertTrue(item.size >= 200L * 1024 * 1024);
    }
}
