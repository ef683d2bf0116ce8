package pritania.sdk;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import com.mellenex.support.AppLog;
import com.mellenex.support.CompressResult;
import com.mellenex.support.ExifUtils;
import com.mellenex.support.PhotoCompressConfig;
import com.mellenex.support.PrefStore;
import com.mellenex.support.StorageUtils;
import pritania.sdk.entry.ImageBucketInfo;

/**
 * Compress steps of the photo SDK. An image is compressed in place: the original is renamed to
 * "<name>.temp", the compress service writes the smaller copy under the original name with the
 * UserComment marker, and the original is then deleted or, when the setting keeps originals,
 * moved into getCompressDir()/originals.
 */
public class CompressUtils {
    public static final int ERROR_OK = 1;
    public static final int ERROR_FAILED = 2;
    public static final int ERROR_NOT_SMALLER = 3;

    public static String getCompressDir(Context context) {
        String dir = PhotoCompressConfig.compressDir;
        File d = new File(dir);
        if (!d.exists() && d.mkdirs()) {
            try {
                new File(d, ".nomedia").createNewFile();
            } catch (Exception ignored) {
            }
        }
        return dir;
    }

    /** True when the setting says the original is deleted after compressing (default yes). */
    public static boolean deletesOriginal(Context context) {
        return PrefStore.getInt(context, "compress_delete_original_key", 1) > 0;
    }

    /**
     * Compresses one image through the compress service. checkSpace first checks that the
     * volume has room for a copy of it (else compressedSize -1 ends the run); a service that
     * cannot be reached gives -2.
     */
    public static CompressResult compressImage(Context context, String path, ServiceBinder binder, boolean checkSpace) throws Exception {
        CompressResult result = new CompressResult();
        result.error = ERROR_FAILED;
        File src = new File(path);
        if (!src.isFile()) {
            return result;
        }
        long originSize = src.length();
        if (checkSpace) {
            try {
                StatFs fs = new StatFs(src.getParent());
                if (fs.getAvailableBytes() < originSize) {
                    result.compressedSize = -1;
                    return result;
                }
            } catch (Throwable ignored) {
            }
        }
        File temp = new File(path + ".temp");
        if (temp.exists()) {
            temp.delete();
        }
        if (!src.renameTo(temp)) {
            return result;
        }
        int rtn;
        try {
            rtn = binder.callService(temp.getAbsolutePath(), src.getAbsolutePath());
        } catch (Throwable e) {
            rtn = ERROR_FAILED;
        }
        long newSize = src.length();
        if (rtn != 1 || !src.isFile() || newSize <= 0 || newSize >= originSize) {
            // Put the original back untouched.
            if (src.exists()) {
                src.delete();
            }
            temp.renameTo(src);
            if (rtn == 0) {
                result.compressedSize = -2;
            } else {
                result.compressedSize = originSize;
                result.error = rtn == 1 ? ERROR_NOT_SMALLER : ERROR_FAILED;
            }
            return result;
        }
        try {
            ExifUtils.writeComment(temp.getAbsolutePath(), src.getAbsolutePath(), "NID:SIZE:" + StorageUtils.formatSize(originSize));
        } catch (Throwable ignored) {
        }
        src.setLastModified(temp.lastModified());
        if (deletesOriginal(context)) {
            temp.delete();
        } else {
            File keep = new File(getCompressDir(context) + "originals", src.getName());
            keep.getParentFile().mkdirs();
            if (keep.exists()) {
                keep = new File(keep.getParentFile(), System.currentTimeMillis() + "_" + src.getName());
            }
            if (!temp.renameTo(keep)) {
                copyThenDelete(temp, keep);
            }
        }
        try {
            MediaScannerConnection.scanFile(context, new String[]{src.getAbsolutePath()}, null, null);
        } catch (Throwable ignored) {
        }
        result.compressedSize = src.length();
        result.error = ERROR_OK;
        result.previewPath = src.getAbsolutePath();
        return result;
    }

    private static void copyThenDelete(File from, File to) {
        try {
            java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            if (to.length() == from.length()) {
                from.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    /** The buckets worth scanning: those with a path, outside the compressor's own folder. */
    public static ArrayList<ImageBucketInfo> collectBuckets(Context context, ArrayList<ImageBucketInfo> buckets, Map option) {
        ArrayList<ImageBucketInfo> out = new ArrayList<>();
        if (buckets == null) {
            return out;
        }
        String own = new File(PhotoCompressConfig.compressDir).getAbsolutePath();
        for (ImageBucketInfo b : buckets) {
            if (b == null || TextUtils.isEmpty(b.path) || b.path.startsWith(own)) {
                continue;
            }
            out.add(b);
        }
        return out;
    }

    /** Names of the files (not folders) in dir, sorted; empty when dir cannot be read. */
    public static ArrayList<String> listFileNames(Context context, String dir) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    names.add(f.getName());
                }
            }
        }
        java.util.Collections.sort(names);
        return names;
    }

    public static boolean hasValue(String s) {
        return s != null && !s.trim().isEmpty();
    }

    public static void log(Context context, String msg, boolean important) {
        AppLog.log(important ? 1 : 2, msg);
    }
}
