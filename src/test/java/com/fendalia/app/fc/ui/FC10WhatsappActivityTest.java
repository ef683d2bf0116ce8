/*
 * Exercises FC10WhatsappActivity end to end on Robolectric. A fake com.whatsapp package is
 * installed, all-files access is granted, and a 4096-byte image and an 8192-byte video are written
 * under that package's media folder. The test waits for the scan result view, finds the tree node
 * whose category lists the image, ticks it, starts the clean and answers the dialog. It then
 * expects FCResultActivity to start with only the image deleted. Without the package installed,
 * the activity finishes at once.
 */
package com.fendalia.app.fc.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;


import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.WhatsAppCleanWorker;
import com.fendalia.lib.widget.TreeListController;
import com.mellenex.support.WhatsappBinding;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;

import org.junit.Before;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FC10WhatsappActivityTest {

    @Before
    public void freshAds() {
        // Resets ad statics before each test so no interstitial or native ad comes before the
        // result list.
        CleanTestSupport.freshAdState();
    }

    @Test
    public void chosenCategoryIsDeletedAndTheOthersKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        CleanTestSupport.grantAllFilesAccess();
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media");
        File image = CleanTestSupport.write(new File(media, "WhatsApp Images/IMG-1.jpg"), 4096);
        File video = CleanTestSupport.write(new File(media, "WhatsApp Video/VID-1.mp4"), 8192);

        FC10WhatsappActivity activity = Robolectric.buildActivity(FC10WhatsappActivity.class).setup().get();
        WhatsappBinding binding = (WhatsappBinding) activity.binding;
        // Waits up to 15 s of looper time for the scan to finish and the result view to become
        // visible.
        assertTrue(CleanTestSupport.waitFor(() -> binding.scanResultBinding.getRoot().getVisibility() == View.VISIBLE, 15000));

        // The images category is listed with its file; ticking it selects the file's size.
        TreeListController.TreeItem imagesNode = null;
        // Walks the root's children for a ProfessionalCategory whose file list holds the image
        // path; that node is the image category.
        for (TreeListController.TreeItem node : activity.treeHelper.treeListView.rootNode.children) {
            if (node.data instanceof ProfessionalCategory) {
                ProfessionalCategory category = (ProfessionalCategory) node.data;
                for (ProfessionalInfo info : category.professionalInfoList) {
                    if (info.path.equals(image.getAbsolutePath())) {
                        imagesNode = node;
                    }
                }
            }
        }
        assertNotNull(imagesNode);
        activity.onTreeItemClick(0, imagesNode);
        // Ticking the node selects only that category, so the selected size equals the image's
        // 4096 bytes and excludes the 8192-byte video.
        assertEquals(4096L, activity.createModel().getSelectedSize());

        binding.scanResultBinding.cleanButton.performClick();
        ShadowLooper.idleMainLooper();
        WhatsAppCleanWorker worker = (WhatsAppCleanWorker) activity.worker;
        ((CommonDialog) worker.cleanDialog).binding.negativeButton.performClick();
        Intent result = CleanTestSupport.waitForStartedActivity(activity, 15000);

        assertNotNull(result);
        assertEquals(FCResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(image.exists());
        // The unselected video category must be left on disk.
        assertTrue(video.exists());
    }

    @Test
    public void withoutWhatsAppThePageCloses() {
        CleanTestSupport.grantAllFilesAccess();
        FC10WhatsappActivity activity = Robolectric.buildActivity(FC10WhatsappActivity.class).setup().get();
        // The package is not installed in this test, so the page finishes during setup.
        assertTrue(activity.isFinishing());
    }
}
