/*
 * Drives the residual-and-install screen end to end under Robolectric. Each case writes files
 * under the emulated external storage, then starts the screen with a package name and an uninstall
 * flag. It waits for the screen opened next and checks which files are gone and what the result
 * intent carries. A true flag makes the screen clean a package's leftover folder; a false flag
 * makes it remove that package's installer file.
 */
package com.fendalia.app.fc.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;


import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.result.FCResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FC12ResidualAndInstallActivityTest {

    /**
     * Builds the intent through the screen's own factory, runs the screen through setup and
     * returns the intent it starts next. The wait helper gets a 10000 timeout, and the cases treat
     * a null return as failure.
     */
    private static Intent run(String pkg, boolean uninstall) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = FC12ResidualAndInstallActivity.newIntent(app, pkg, uninstall);
        FC12ResidualAndInstallActivity activity = Robolectric.buildActivity(FC12ResidualAndInstallActivity.class, intent).setup().get();
        return CleanTestSupport.waitForStartedActivity(activity, 10000);
    }

    @Test
    public void leftoverFolderAndInstallerPackageOfThePageAreRemoved() throws Exception {
        CleanTestSupport.grantAllFilesAccess();
        File root = Environment.getExternalStorageDirectory();
        File leftover = CleanTestSupport.write(new File(root, "Android/data/com.example.gone/files/cache.bin"), 4096);
        File other = CleanTestSupport.write(new File(root, "Android/data/com.example.other/files/cache.bin"), 4096);
        File apk = CleanTestSupport.write(new File(root, "Download/com.example.app.apk"), 4096);

        Intent result = run("com.example.gone", true);
        assertNotNull(result);
        assertEquals(FCResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(leftover.exists());
        // The folder of another package must survive, so the removal is limited to the given
        // package name and does not clear all of Android/data.
        assertTrue(other.exists());

        // Second run with the flag false: the .apk in Download named after the package is the file
        // expected to go.
        assertNotNull(run("com.example.app", false));
        assertFalse(apk.exists());
    }

    @Test
    public void nothingFoundClosesWithZero() throws Exception {
        CleanTestSupport.grantAllFilesAccess();
        // No file exists for this package, so the result item must report size 0.
        Intent result = run("com.example.none", true);
        assertNotNull(result);
        ResultItem item = result.getParcelableExtra("intent_key_result_head_model");
        assertEquals(0L, item.size);
    }
}
