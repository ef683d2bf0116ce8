/*
 * Tests the big-file screen under Robolectric with sparse files in Download. Only files above the
 * screen's size limit are listed, in kind rows whose children are the files, and only files in
 * ticked rows are deleted. The cases wait with the shared waitUntil poller, then read the
 * adapter's rows and the presenter's selected size. They drive the footer's clean button and the
 * clear dialog, and each case ends by taking its controller through pause, stop and destroy.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.BigFilePresenter;
import com.mellenex.support.ActivityFc8BigFileBinding;
import com.mellenex.support.TrashNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;

import static com.fendalia.app.fc.ui.FC7DuplicationFileActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Big files: files over the size are listed by kind, the chosen ones are deleted, the rest kept. */
@RunWith(RobolectricTestRunner.class)
public class FC8BigFileActivityTest {
    private File dir;

    @Before
    public void setUp() {
        CleanTestSupport.grantAllFilesAccess();
        // A mounted storage volume, so the screen sees all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    /**
     * setLength makes a file of the given size without writing its bytes, so the 11 MB and 12 MB
     * files cost little to create.
     */
    private File write(String name, long size) throws Exception {
        File f = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            out.setLength(size);
        }
        return f;
    }

    /** The group row that holds the file. */
    private static TrashNode groupOf(FC8BigFileActivity activity, File file) {
        // Rows whose children are null are skipped. A file matches a child when its absolute path
        // equals the child's info.path. A file held by no row fails the test instead of returning
        // null.
        for (Object o : activity.adapter.items) {
            TrashNode node = (TrashNode) o;
            if (node.children == null) {
                continue;
            }
            for (Object child : node.children) {
                if (file.getAbsolutePath().equals(((TrashNode) child).info.path)) {
                    return node;
                }
            }
        }
        throw new AssertionError("no group holds " + file);
    }

    @Test
    public void theChosenBigFileIsDeleted() throws Exception {
        File movie = write("movie.mp4", 11L * 1024 * 1024);
        File archive = write("backup.zip", 12L * 1024 * 1024);
        // 1024 bytes keeps note.mp4 under the limit, so being a video alone does not get it
        // listed.
        File small = write("note.mp4", 1024);
        // Junk of other kinds the big-file scan also walks past; this screen does not offer them.
        File log = write("crash.log", 2048);
        File temp = write("song.mp3.part", 4096);

        ActivityController<FC8BigFileActivity> controller = Robolectric.buildActivity(FC8BigFileActivity.class).setup();
        FC8BigFileActivity activity = controller.get();
        CleanTestSupport.showWindow(activity);
        BigFilePresenter presenter = (BigFilePresenter) activity.worker;
        waitUntil(() -> activity.state == 2 || activity.isFinishing());

        // Two rows are expected, one holding movie.mp4 and one holding backup.zip; the small
        // video, the log and the partial download add none.
        assertEquals(2, activity.adapter.items.size());
        TrashNode videos = groupOf(activity, movie);
        assertEquals(1, videos.children.size());
        // With its only child being the movie, the row's size equals 11 * 1024 * 1024 = 11534336
        // bytes.
        assertEquals(11L * 1024 * 1024, videos.info.size);
        assertEquals(0, presenter.getSelectedSize());

        // Ticking the row through the adapter's check listener selects its file, moving the
        // selected size from 0 to 11534336.
        activity.adapter.checkListener.onCheckChanged(videos, true);
        assertEquals(11L * 1024 * 1024, presenter.getSelectedSize());
        ((ActivityFc8BigFileBinding) activity.binding).footerBinding.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete action is on the clear dialog's negative listener; calling it starts the
        // deletion, after which the screen finishes.
        presenter.clearDialog.dialogData.negativeListener.onClick(null);
        waitUntil(activity::isFinishing);

        assertFalse(movie.exists());
        assertTrue(archive.exists());
        assertTrue(small.exists());
        assertTrue(log.exists());
        // Only the ticked row's file is gone; the unticked archive and the files never listed all
        // remain.
        assertTrue(temp.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCResultActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void noBigFileGoesStraightToTheResult() throws Exception {
        // 2048 bytes is below the limit, so nothing is listed and the screen moves on to the
        // result by itself.
        write("small.mp4", 2048);

        ActivityController<FC8BigFileActivity> controller = Robolectric.buildActivity(FC8BigFileActivity.class).setup();
        FC8BigFileActivity activity = controller.get();
        waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCResultActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void withNothingChosenNothingIsAskedOrDeleted() throws Exception {
        File movie = write("movie.mp4", 11L * 1024 * 1024);

        ActivityController<FC8BigFileActivity> controller = Robolectric.buildActivity(FC8BigFileActivity.class).setup();
        FC8BigFileActivity activity = controller.get();
        BigFilePresenter presenter = (BigFilePresenter) activity.worker;
        waitUntil(() -> activity.state == 2 || activity.isFinishing());

        ActivityFc8BigFileBinding binding = (ActivityFc8BigFileBinding) activity.binding;
        assertFalse(binding.footerBinding.cleanButton.isEnabled());
        // The button is disabled, yet the click is still made to show that it opens no clear
        // dialog.
        binding.footerBinding.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(presenter.clearDialog);
        assertFalse(activity.isFinishing());
        assertTrue(movie.exists());
        controller.pause().stop().destroy();
    }
}
