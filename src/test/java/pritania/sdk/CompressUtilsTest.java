/*
 * Runs CompressUtils.compressImage on a generated photo. The ServiceBinder's service field is set
 * directly, so no service binding takes place. In the first test the stub calls
 * PhotoCompressService.execute, and a smaller file with an EXIF comment is expected at the
 * original path, with no .temp file left. In the second, execute returns 0, and compressedSize -2
 * with the photo untouched is expected.
 */
package pritania.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.mellenex.support.CompressResult;
import com.mellenex.support.ExifUtils;
import com.mellenex.support.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import pritania.sdk.service.IPhotoCompressService;
import pritania.sdk.service.PhotoCompressService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressUtilsTest {

    /** A noisy 1200x900 JPEG at quality 100: large, so re-encoding shrinks it. */
    private static File writeLargePhoto(File dir, String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        // A fixed seed makes the photo, and so its size, the same on every run.
        Random random = new Random(7);
        int[] row = new int[1200];
        for (int y = 0; y < 900; y++) {
            for (int x = 0; x < 1200; x++) {
                // Red is random noise, green follows x + y and blue follows y, each masked to
                // 0..255; the noise keeps the quality-100 JPEG large.
                row[x] = 0xff000000 | (random.nextInt(256) << 16) | (((x + y) & 0xff) << 8) | (y & 0xff);
            }
            bmp.setPixels(row, 0, 1200, 0, y, 1200, 1);
        }
        dir.mkdirs();
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return f;
    }

    /** A binder whose service is already connected: the in-process compress service. */
    private static ServiceBinder connectedBinder(final Context context) {
        ServiceBinder binder = new ServiceBinder(context);
        binder.service = new IPhotoCompressService.Stub() {
            @Override
            public int execute(String src, String dst) {
                return PhotoCompressService.execute(context, src, dst);
            }
        };
        return binder;
    }

    @Test
    public void largePhotoComesOutSmallerAndOriginalIsDeletedWhenSetSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = writeLargePhoto(new File(context.getCacheDir(), "DCIM"), "big.jpg");
        long before = photo.length();
        // The pref is set before the call; the assertions below expect the compressed result to
        // sit at the original path.
        PrefStore.putInt(context, "compress_delete_original_key", 2);

        CompressResult result = CompressUtils.compressImage(context, photo.getAbsolutePath(), connectedBinder(context), false);

        assertEquals(1, result.error);
        assertTrue(photo.isFile());
        assertTrue(photo.length() < before);
        assertEquals(photo.length(), result.compressedSize);
        // The .temp file beside the photo must be gone after the run; the failing-service test
        // checks the same.
        assertFalse(new File(photo.getAbsolutePath() + ".temp").exists());
        String comment = ExifUtils.readComment(photo.getAbsolutePath());
        assertNotNull(comment);
        assertTrue(comment.startsWith("NID:SIZE:"));
    }

    @Test
    public void unreachableServiceEndsTheRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = writeLargePhoto(new File(context.getCacheDir(), "DCIM"), "noservice.jpg");
        long before = photo.length();
        ServiceBinder binder = new ServiceBinder(context);
        binder.service = new IPhotoCompressService.Stub() {
            @Override
            public int execute(String src, String dst) {
                // Nothing is written to dst, so any change to the photo could only come from
                // CompressUtils itself.
                return 0;
            }
        };

        CompressResult result = CompressUtils.compressImage(context, photo.getAbsolutePath(), binder, false);

        assertEquals(-2, result.compressedSize);
        assertEquals(before, photo.length());
        assertFalse(new File(photo.getAbsolutePath() + ".temp").exists());
    }
}
