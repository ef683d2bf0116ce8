/*
 * Runs the photo-compress feature across its setting, list, before-and-after and result screens
 * under Robolectric with native graphics, so real JPEGs are decoded and re-encoded. setUp writes
 * two large photos and registers a fake media provider that reports them. It also gives their
 * folder free space, binds the compress service directly and clears the ad manager's static state.
 * The single test turns off deleting originals, waits for the list scan and changes the selection
 * through the group header and a row checkbox. It then opens the before-and-after screen and
 * finally compresses, checking which file shrank and where the original was kept.
 */
package com.fendalia.app.fc.ui.photo;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.mellenex.support.ActivityFc15PhotoCompressBinding;
import com.mellenex.support.ActivityFc15PhotoCompressResultBinding;
import com.mellenex.support.BindingRow;
import com.mellenex.support.CheckboxItemBinding;
import com.mellenex.support.CompressGroup;
import com.mellenex.support.GroupItemBinding;
import com.mellenex.support.PhotoCompressSettingBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import pritania.sdk.CompressUtils;
import pritania.sdk.service.PhotoCompressService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photo compress through its screens: the phone's media index lists a large photo, the list
 * screen groups and selects it, the result screen shows it before and after, the setting screen
 * keeps originals, and compressing shrinks the photo on disk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FC15PhotoCompressFlowTest {
    /** The media index of the phone: one image row a photo, whatever columns are asked for. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider from its class; setUp fills it before
         * the provider is registered.
         */
        static File[] photos = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and an empty array gives no
            // rows. Ids start at 5, so the two photos get 5 and 6.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int p = 0; p < photos.length; p++) {
                addRow(cursor, projection, photos[p], 5L + p);
            }
            return cursor;
        }

        /**
         * Fills each requested column from the photo. A fixed bucket id of 77 and the name Camera
         * put every photo in one folder group. Any column whose lower-cased name contains "_size"
         * gets the file length, and any containing "count" gets 1.
         */
        private static void addRow(MatrixCursor cursor, String[] projection, File photo, long id) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                if (column.equals(MediaStore.Images.Media.BUCKET_ID)) {
                    row[i] = 77L;
                } else if (column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
                    row[i] = "Camera";
                } else if (column.equals(MediaStore.Images.Media._ID)) {
                    row[i] = id;
                } else if (column.equals(MediaStore.Images.Media.DATA)) {
                    row[i] = photo.getAbsolutePath();
                } else if (column.toLowerCase().contains("_size")) {
                    row[i] = photo.length();
                } else if (column.toLowerCase().contains("count")) {
                    row[i] = 1;
                } else {
                    // Every column not matched above lands here, so date columns and any unknown
                    // column get the last-modified time in seconds.
                    row[i] = photo.lastModified() / 1000;
                }
            }
            cursor.addRow(row);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File photo;
    private File other;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage read and write plus media-images read so the list scan is allowed under
        // any of these permission checks.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard");
        photo = writeLargePhoto(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "big.jpg");
        other = writeLargePhoto(photo.getParentFile(), "other.jpg");
        // The provider reads this array on every query, so it must be set before the list screen
        // scans.
        MediaIndex.photos = new File[]{photo, other};
        // The photo's volume has free room for a copy (compressing checks that first).
        ShadowStatFs.registerStats(photo.getParentFile(), 100000, 50000, 50000);
        // Registers MediaIndex under the media store authority so the screens' media queries reach
        // it.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        // Binding the compress service connects to the app's own service. On a phone the
        // connection arrives on the main thread while the compress thread polls; here it is
        // delivered at once, since Robolectric's clock makes the poll's sleeps take no time.
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, PhotoCompressService.class),
                Robolectric.setupService(PhotoCompressService.class).onBind(new Intent(app, PhotoCompressService.class)));
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        // Resets the ad manager's singleton and its init flags, which are static and would
        // otherwise carry over from earlier tests in the same process.
        com.fendalia.app.ad.AdManager.instance = null;
        com.fendalia.app.ad.AdManager.sdkInitStarted = false;
        com.fendalia.app.ad.AdManager.applovinInitialized.set(false);
        com.fendalia.app.ad.AdManager.admobInitialized.set(false);
    }

    /** A noisy 1200x900 JPEG at quality 100: large, so re-encoding shrinks it. */
    private static File writeLargePhoto(File dir, String name) throws Exception {
        // Each pixel gets a random red value and position-based green and blue values, so
        // quality-100 JPEG output is large. The fixed seed 7 gives the same bytes on every run.
        Bitmap bmp = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        int[] row = new int[1200];
        for (int y = 0; y < 900; y++) {
            for (int x = 0; x < 1200; x++) {
                // Alpha is forced to 0xff, green is (x + y) & 0xff and blue is y & 0xff; for
                // example, pixel (300, 10) gets green 310 & 255 = 54 and blue 10.
                row[x] = 0xff000000 | (random.nextInt(256) << 16) | (((x + y) & 0xff) << 8) | (y & 0xff);
            }
            bmp.setPixels(row, 0, 1200, 0, y, 1200, 1);
        }
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    /** Runs the main looper (the compress thread runs meanwhile) until the condition holds. */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of 100 ms of looper time plus 50 ms of real sleep, about 15 s of real
        // time. It returns the last check rather than asserting, so each caller asserts on the
        // result.
        for (int i = 0; i < 300; i++) {
            if (condition.call()) {
                return true;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return condition.call();
    }

    @Test
    public void chosenPhotoIsCompressedAndTheOriginalKeptAsSet() throws Exception {
        long before = photo.length();
        // The test needs the original above 512000 bytes before it checks for shrinking.
        assertTrue(before > 512000);

        // The setting screen: originals are kept.
        ActivityController<FC15PhotoCompressSettingActivity> setting =
                Robolectric.buildActivity(FC15PhotoCompressSettingActivity.class).setup();
        PhotoCompressSettingBinding settingBinding = (PhotoCompressSettingBinding) setting.get().binding;
        // Deleting originals starts switched on; one click turns it off, so the later compress
        // must keep the original.
        assertTrue(settingBinding.switchDeleteOrigin.isChecked());
        settingBinding.switchDeleteOrigin.performClick();
        assertFalse(settingBinding.switchDeleteOrigin.isChecked());
        setting.pause().stop().destroy();

        // The list screen: both photos are listed in their folder's group and chosen.
        ActivityController<FC15PhotoCompressActivity> list = Robolectric.buildActivity(FC15PhotoCompressActivity.class).setup();
        FC15PhotoCompressActivity activity = list.get();
        // scanDone is polled because the scan runs off the main thread while the looper is
        // advanced.
        assertTrue(waitFor(() -> activity.scanDone));
        assertEquals(1, activity.viewModel.getGroups().size());
        CompressGroup group = activity.viewModel.getGroups().get(0);
        assertEquals("Camera", group.name);
        assertEquals(2, group.items.size());
        // The scan ticks every photo it lists by default.
        assertTrue(group.items.get(0).isSelected && group.items.get(1).isSelected);
        ActivityFc15PhotoCompressBinding listBinding = (ActivityFc15PhotoCompressBinding) activity.binding;

        // "Deselect all" on the group leaves both out, and the redraw keeps it so; "Select all"
        // takes both back; then unticking the other photo leaves only the first chosen.
        ShadowLooper.idleMainLooper();
        // Child 0 of the list is the group header; its tag holds the header binding whose button
        // toggles the whole group.
        GroupItemBinding header = (GroupItemBinding) listBinding.photoList.getChildAt(0).getTag();
        header.selectAllButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(group.items.get(0).isSelected || group.items.get(1).isSelected);
        header.selectAllButton.performClick();
        ShadowLooper.idleMainLooper();
        // The test does not rely on the order inside the group, so it finds which index holds
        // other.jpg by path.
        int otherIndex = group.items.get(0).path.equals(other.getAbsolutePath()) ? 0 : 1;
        // Child 1 is the row holding the group's checkboxes, indexed the same way as group.items.
        BindingRow row = (BindingRow) listBinding.photoList.getChildAt(1);
        ((CheckboxItemBinding) row.bindings.get(otherIndex)).checkBox.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(group.items.get(otherIndex).isSelected);
        assertTrue(group.items.get(1 - otherIndex).isSelected);
        // The summary index counts the chosen photos: 1 after unticking one of two.
        assertEquals(1, activity.viewModel.getSummary().index);
        // Saves other.jpg's bytes so the end of the test can show it was not touched.
        byte[] otherBefore = Files.readAllBytes(other.toPath());

        // The before/after screen for the chosen photo.
        listBinding.tvResultTip.performClick();
        // The click on the result tip started the before-and-after screen; that intent is used to
        // build its controller.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FC15PhotoCompressResultActivity.class.getName(), detail.getComponent().getClassName());
        ActivityController<FC15PhotoCompressResultActivity> result =
                Robolectric.buildActivity(FC15PhotoCompressResultActivity.class, detail).setup();
        ActivityFc15PhotoCompressResultBinding resultBinding = (ActivityFc15PhotoCompressResultBinding) result.get().binding;
        // Waits until the after-size no longer shows dashes or the status reports failure, so a
        // failure ends the wait early and the next assert catches it.
        assertTrue(waitFor(() -> !resultBinding.tvAfterSize.getText().toString().contains("---")
                || "Compression failed".contentEquals(resultBinding.statusText.getText())));
        assertFalse("Compression failed".contentEquals(resultBinding.statusText.getText()));
        String percent = resultBinding.tvSavedSize.getText().toString();
        // The saved share must be a whole number from 1 to 99 followed by %.
        assertTrue(percent, percent.matches("[1-9][0-9]?%"));
        assertNotNull(result.get().imageDetail.previewPath);
        // The preview file is the compressed copy, so it must be shorter than the original's
        // length.
        assertTrue(new File(result.get().imageDetail.previewPath).length() < before);
        result.pause().stop().destroy();

        // Compress: the photo on disk shrinks, the original is kept aside, the result page opens;
        // the unticked photo is left as it was.
        assertTrue(listBinding.btnCompress.isEnabled());
        // Compressing runs off the main thread. The wait below stores the started intent in a
        // one-element array, because the lambda cannot assign a local variable.
        listBinding.btnCompress.performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(FCResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(photo.isFile());
        assertTrue(photo.length() < before);
        // The kept original sits in an originals folder appended to the compress directory path.
        // It keeps its file name and its full original length.
        File kept = new File(CompressUtils.getCompressDir(activity) + "originals", "big.jpg");
        assertTrue(kept.isFile());
        assertEquals(before, kept.length());
        // other.jpg was unticked, so its bytes must be exactly the same as before.
        assertArrayEquals(otherBefore, Files.readAllBytes(other.toPath()));
        list.pause().stop().destroy();
    }
}
