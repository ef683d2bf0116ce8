package pritania.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.mellenex.support.IoUtils;
import com.mellenex.support.PrefStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Bound service (action ACTION_CLEAR_SERVICE) that re-encodes images for the compressor. JPEG is
 * re-encoded at the quality setting, PNG losslessly; images larger than MAX_SIDE on their longest
 * side are scaled down by powers of two first.
 */
public class PhotoCompressService extends Service {
    public static final int MAX_SIDE = 4096;

    private final IPhotoCompressService.Stub binder = new IPhotoCompressService.Stub() {
        @Override
        public int execute(String src, String dst) {
            return PhotoCompressService.execute(PhotoCompressService.this, src, dst);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** JPEG quality for a compress-quality setting (default 50 gives 80). */
    public static int jpegQuality(int index) {
        if (index <= 0) {
            return 80;
        }
        return Math.max(40, Math.min(95, index + 30));
    }

    /** Returns 1 when dst was written, 2 when src could not be decoded or dst not written. */
    public static int execute(Context context, String src, String dst) {
        FileOutputStream out = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return 2;
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(src, opts);
            if (bitmap == null) {
                return 2;
            }
            String name = dst.toLowerCase(Locale.US);
            boolean png = name.endsWith(".png") || (bounds.outMimeType != null && bounds.outMimeType.endsWith("png"));
            int quality = jpegQuality(PrefStore.getInt(context, "compress_quality_key", 50));
            File dstFile = new File(dst);
            if (dstFile.getParentFile() != null) {
                dstFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(dstFile);
            boolean ok = bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : quality, out);
            out.flush();
            return ok && dstFile.length() > 0 ? 1 : 2;
        } catch (Throwable e) {
            return 2;
        } finally {
            IoUtils.closeQuietly(out);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
