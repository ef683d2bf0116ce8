/*
 * Tests the video-clean screen under Robolectric with zero-filled files in Movies and DCIM/Camera.
 * Found videos are grouped by folder into categories; one video is chosen through the adapter and
 * only that file is deleted after the clear dialog. The presenter's categories and totalSize are
 * checked once the shared waitUntil poller sees state 2 or a finished screen. In the adapter, each
 * header row keeps its video rows in its listeners list.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.VideoCleanPresenter;
import com.mellenex.support.LoadState;
import com.mellenex.support.ScanBinding;
import com.mellenex.support.VideoCategoryModel;
import com.mellenex.support.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static com.fendalia.app.fc.ui.FC7DuplicationFileActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos: found videos are grouped by where they live, the chosen one is deleted, the others kept. */
@RunWith(RobolectricTestRunner.class)
public class FC9VideoCleanActivityTest {
    private File root;

    @Before
    public void setUp() {
        CleanTestSupport.grantAllFilesAccess();
        // A mounted storage volume, so the screen sees all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Creates the folder first, then writes that many zero bytes; these byte counts are what
     * totalSize and the selected size add up.
     */
    private File write(String folder, String name, int size) throws Exception {
        File dir = new File(root, folder);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    @Test
    public void theChosenVideoIsDeleted() throws Exception {
        File movie = write("Movies", "trip.mp4", 3000);
        File camera = write("DCIM/Camera", "VID_1.mp4", 5000);

        ActivityController<FC9VideoCleanActivity> controller = Robolectric.buildActivity(FC9VideoCleanActivity.class).setup();
        FC9VideoCleanActivity activity = controller.get();
        CleanTestSupport.showWindow(activity);
        VideoCleanPresenter presenter = (VideoCleanPresenter) activity.worker;
        waitUntil(() -> activity.state == 2 || activity.isFinishing());

        assertEquals(2, presenter.categories.size());
        // 3000 + 5000 = 8000 bytes, the two videos together.
        assertEquals(8000, presenter.totalSize);
        for (VideoCategoryModel category : presenter.categories) {
            // Movies and DCIM/Camera each make one category holding one video.
            assertEquals(1, category.videos.size());
        }

        LoadState trip = null;
        // Walks every header's child rows and keeps the one whose video path ends in trip.mp4.
        for (LoadState header : activity.videoAdapter.items) {
            for (Object child : header.listeners) {
                LoadState row = (LoadState) child;
                VideoItem video = row.result;
                if (video.video.path.endsWith("trip.mp4")) {
                    trip = row;
                }
            }
        }
        // Clicking the row selects it, so the selected size becomes its 3000 bytes.
        activity.videoAdapter.listener.onItemClick(trip);
        assertEquals(3000, presenter.getSelectedSize());

        ((ScanBinding) activity.binding).footer.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete action sits on the clear dialog's negative listener; calling it deletes the
        // chosen file and the screen then finishes.
        presenter.clearDialog.dialogData.negativeListener.onClick(null);
        waitUntil(activity::isFinishing);

        assertFalse(movie.exists());
        assertTrue(camera.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCResultActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void noVideoGoesStraightToTheResult() throws Exception {
        // A .txt file is not a video, so no category forms and the screen finishes by itself.
        write("Download", "readme.txt", 100);

        ActivityController<FC9VideoCleanActivity> controller = Robolectric.buildActivity(FC9VideoCleanActivity.class).setup();
        FC9VideoCleanActivity activity = controller.get();
        waitUntil(activity::isFinishing);

        assertTrue(((VideoCleanPresenter) activity.worker).categories.isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCResultActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void withNothingChosenNothingIsAskedOrDeleted() throws Exception {
        File movie = write("Movies", "trip.mp4", 3000);

        ActivityController<FC9VideoCleanActivity> controller = Robolectric.buildActivity(FC9VideoCleanActivity.class).setup();
        FC9VideoCleanActivity activity = controller.get();
        VideoCleanPresenter presenter = (VideoCleanPresenter) activity.worker;
        waitUntil(() -> activity.state == 2 || activity.isFinishing());

        ((ScanBinding) activity.binding).footer.cleanButton.performClick();
        // With no video chosen, the click must open no clear dialog, so clearDialog stays null and
        // the file stays.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(presenter.clearDialog);
        assertFalse(activity.isFinishing());
        assertTrue(movie.exists());
        controller.pause().stop().destroy();
    }
}
