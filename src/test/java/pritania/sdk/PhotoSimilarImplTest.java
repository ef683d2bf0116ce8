/*
 * Generates grayscale JPEGs with known patterns and modification times, scans their directory with
 * PhotoSimilarImpl, and checks the similar-photo categories and a SimilarPhotoAdapter group
 * header. The scan helper registers a UiCallback, starts a forced scan, and polls a flag that
 * onScanFinished sets, idling the main looper between sleeps. Results are read only after the scan
 * reports finished.
 */
package pritania.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.fendalia.app.fc.ui.adapter.SimilarPhotoAdapter;
import com.mellenex.support.ItemPhotoParentBinding;
import com.mellenex.support.PhotoSimilarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import pritania.sdk.api.IPhotoSimilar;
import pritania.sdk.entry.PhotoSimilarCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSimilarImplTest {

    /** Writes a 200x150 JPEG whose luma follows pattern (0: wavy stripes, 1: a different wave), plus noise. */
    private static File writePhoto(File dir, String name, int pattern, int noise, long time) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // Seeding with the name's hash makes each file's noise repeatable across runs while
        // differing between files.
        Random random = new Random(name.hashCode());
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                double v = pattern == 0 ? Math.sin(x / 9.0 + y / 14.0) : Math.sin(y / 6.0) * Math.cos(x / 11.0);
                // Luma is 128 plus 100 times a value in -1..1, so 28 to 228, plus noise in
                // -noise..noise; with noise 3 a pixel spans 25 to 231.
                int l = (int) (128 + 100 * v) + (noise > 0 ? random.nextInt(2 * noise + 1) - noise : 0);
                // Clamping keeps larger noise within one byte before the value is packed into the
                // red, green and blue channels.
                l = Math.max(0, Math.min(255, l));
                bmp.setPixel(x, y, 0xff000000 | (l << 16) | (l << 8) | l);
            }
        }
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        // Set after the stream is closed, since writing would otherwise leave the current time as
        // the modification time.
        f.setLastModified(time);
        return f;
    }

    /** Runs a forced scan of dir and waits for onScanFinished. */
    private static PhotoSimilarImpl scan(Context context, File dir) throws Exception {
        PhotoSimilarImpl impl = new PhotoSimilarImpl(context);
        IPhotoSimilar.ScanOption option = new IPhotoSimilar.ScanOption();
        option.similarItems.add(dir.getAbsolutePath());
        impl.setOption(option);
        // A one-element array lets the anonymous callback set a flag that the enclosing method
        // reads.
        final boolean[] finished = {false};
        impl.registerUiCallback(new IPhotoSimilar.UiCallback() {
            @Override public void onCategoryUpdated(IPhotoSimilar.SimilarType similarType) { }
            @Override public void onScanCancelled() { }
            @Override public void onScanFinished() { finished[0] = true; }
            @Override public void onScanStarted() { }
            @Override public void onScanningChanged(boolean isScanning) { }
            @Override public void onProgress(int sectionType, int priorityType, int count, long size) { }
        });
        impl.startForceScan();
        // Waits at most 30 s of wall time. Each pass idles the main looper so posted callbacks
        // such as onScanFinished can run, then sleeps 20 ms for the scan's own work.
        long end = System.currentTimeMillis() + 30000;
        while (!finished[0] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("scan did not finish", finished[0]);
        return impl;
    }

    @Test
    public void nearIdenticalPhotosAreGroupedAndTheDifferentOneIsNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "DCIM/Camera");
        dir.mkdirs();
        // a is at t0, c 0.5 s later and b 1 s after a, so c falls between the look-alikes in time
        // but has a different pattern.
        long t0 = 1_700_000_000_000L;
        File a = writePhoto(dir, "a.jpg", 0, 0, t0);
        File c = writePhoto(dir, "c.jpg", 1, 0, t0 + 500);
        // b shares a's pattern with noise of up to 3 levels, so it is near-identical to a but not
        // byte-equal.
        File b = writePhoto(dir, "b.jpg", 0, 3, t0 + 1000);

        PhotoSimilarImpl impl = scan(context, dir);

        // Taken one second apart: a burst (continuous shooting) group of the two look-alikes.
        PhotoSimilarCategory burst = impl.getCategory(IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING);
        assertEquals(2, burst.count);
        Set<String> paths = new HashSet<>();
        for (PhotoSimilarItem item : burst.getAllItems()) {
            paths.add(item.imagePath);
        }
        assertTrue(paths.contains(a.getAbsolutePath()));
        assertTrue(paths.contains(b.getAbsolutePath()));
        assertEquals(0, impl.getCategory(IPhotoSimilar.SimilarType.MORE_SHOOTING).count);
        assertEquals(1, burst.groupList.size());
        // totalSize is the sum of the two grouped files' lengths on disk.
        assertEquals(a.length() + b.length(), burst.totalSize);
        assertTrue(!paths.contains(c.getAbsolutePath()));

        // The group's header on the photo list shows the day the burst was taken.
        SimilarPhotoAdapter adapter = new SimilarPhotoAdapter(context, burst.groupList, 3, impl,
                IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING, "");
        // getGroupView gets a null convertView and a FrameLayout parent; the returned view's tag
        // holds the binding whose dateText is read.
        ItemPhotoParentBinding header = (ItemPhotoParentBinding) adapter.getGroupView(0, false, null, new FrameLayout(context)).getTag();
        // The expected text is t0 formatted as yyyy-MM-dd in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(t0), header.dateText.getText().toString());
    }

    @Test
    public void emptyGalleryFinishesWithNothingFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "EmptyGallery");
        dir.mkdirs();

        PhotoSimilarImpl impl = scan(context, dir);

        for (IPhotoSimilar.SimilarType type : IPhotoSimilar.SimilarType.values()) {
            assertEquals(0, impl.getCategory(type).count);
        }
        assertTrue(!impl.isScanning());
    }
}
