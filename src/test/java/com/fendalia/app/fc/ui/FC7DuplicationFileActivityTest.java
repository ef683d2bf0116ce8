/*
 * Tests the duplicate-file screen under Robolectric with small files written into DCIM/dup. Files
 * with the same bytes form one group; the copy with the newest modification time stays unticked
 * and older copies are ticked. Each case builds the screen and polls until its state field is 2 or
 * it finishes. It then inspects the presenter's groups and drives the clean button and the confirm
 * dialog. The static waitUntil poller is shared with the big-file and video tests.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.DuplicateFilePresenter;
import com.mellenex.support.BaseScanBinding;
import com.mellenex.support.RepeatFileItem;
import com.mellenex.support.RepeatGroupModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Duplicate files: identical copies are grouped, the newest copy stays unticked, the ticked ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class FC7DuplicationFileActivityTest {
    /**
     * Folder the test files go into, created in setUp before each case.
     */
    private File dir;

    @Before
    public void setUp() {
        CleanTestSupport.grantAllFilesAccess();
        // A mounted storage volume, so the screen sees all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        dir = new File(Environment.getExternalStorageDirectory(), "DCIM/dup");
        dir.mkdirs();
    }

    /**
     * Writes the text as UTF-8 and only then sets the modification time. The newest-copy rule
     * compares these times, and the write itself would otherwise leave them all near now.
     */
    private File write(String name, String content, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Polls up to 300 times, each round sleeping 10 ms of real time for the scan thread and
     * advancing the main looper by 100 ms. The wait therefore gives up after about 3 s of real
     * time, and the final assert fails with "timed out" if the condition never held.
     */
    static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void duplicatesAreGroupedAndTheTickedCopyIsDeleted() throws Exception {
        long now = System.currentTimeMillis();
        File older = write("a.jpg", "same content of two files", now - 100_000);
        File newer = write("b.jpg", "same content of two files", now - 1_000);
        // Same length as the twins but different bytes, so it must stay out of every group.
        File single = write("c.jpg", "something else entirely!!", now);

        FC7DuplicationFileActivity activity = Robolectric.buildActivity(FC7DuplicationFileActivity.class).setup().get();
        CleanTestSupport.showWindow(activity);
        DuplicateFilePresenter presenter = (DuplicateFilePresenter) activity.worker;
        // State 2 means results are shown; finishing instead means the scan found nothing and went
        // on to the result screen.
        waitUntil(() -> activity.state == 2 || activity.isFinishing());

        assertEquals(1, presenter.groups.size());
        RepeatGroupModel group = presenter.groups.get(0);
        assertEquals(2, group.items.size());
        for (RepeatFileItem item : group.items) {
            boolean isNewest = item.fileInfo.filename.equals("b.jpg");
            // b.jpg was modified 1000 ms ago against 100000 ms for a.jpg, so it alone is the
            // newest and must be unticked.
            assertEquals(!isNewest, item.fileInfo.isSelected);
        }

        // The tap guard keeps the last tap time of earlier tests.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        ((BaseScanBinding) activity.binding).resultLayout.cleanButton.performClick();
        // Lets the click's posted work run so the confirm dialog exists before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        // The delete action sits on the dialog's negative listener, so calling it directly starts
        // the deletion and the screen then finishes.
        presenter.confirmDialog.dialogData.negativeListener.onClick(null);
        waitUntil(activity::isFinishing);

        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertTrue(single.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noDuplicatesGoesStraightToTheResult() throws Exception {
        write("only.jpg", "nothing like it", System.currentTimeMillis());

        FC7DuplicationFileActivity activity = Robolectric.buildActivity(FC7DuplicationFileActivity.class).setup().get();
        waitUntil(activity::isFinishing);

        assertTrue(((DuplicateFilePresenter) activity.worker).groups.isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNothingTickedTheCleanButtonAsksNothing() throws Exception {
        long now = System.currentTimeMillis();
        File older = write("a.jpg", "twin", now - 100_000);
        File newer = write("b.jpg", "twin", now);

        FC7DuplicationFileActivity activity = Robolectric.buildActivity(FC7DuplicationFileActivity.class).setup().get();
        DuplicateFilePresenter presenter = (DuplicateFilePresenter) activity.worker;
        waitUntil(() -> activity.state == 2 || activity.isFinishing());
        // Unticks every item. The clean button must then be disabled, and a click on it must open
        // no dialog and delete nothing.
        presenter.selectAll(false);

        BaseScanBinding binding = (BaseScanBinding) activity.binding;
        assertFalse(binding.resultLayout.cleanButton.isEnabled());
        binding.resultLayout.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(presenter.confirmDialog);
        assertFalse(activity.isFinishing());
        assertTrue(older.exists());
        assertTrue(newer.exists());
    }
}
