/*
 * Finds large JPEG and PNG photos in the device's image buckets, groups them by bucket, and
 * compresses the ones the user selects, all on one background HandlerThread. Public API calls
 * mostly record a preference and post a CompressRequest to WorkHandler. Its message codes 1–5 run
 * a scan, a batch compression, a one-image preview, or a listing of already-compressed files
 * followed by recovery of leftover .temp copies. Selection state lives in the shared groups list
 * and in the summary that refreshSummary rebuilds. The per-image byte saving that createPreview
 * measures drives the size estimates. getInstance hands out one shared instance, which is torn
 * down only when destroy has balanced every getInstance call.
 */
package pritania.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.mellenex.support.CleanTaskInfo;
import com.mellenex.support.CompressApi;
import com.mellenex.support.CompressResult;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.FileDeleter;
import com.mellenex.support.ImageBucketLoader;
import com.mellenex.support.OptionProvider;
import com.mellenex.support.PhotoCompressConfig;
import com.mellenex.support.CompressGroup;
import androidx.exifinterface.media.ExifInterface;
import com.mellenex.support.PrefStore;
import com.mellenex.support.StorageUtils;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.ExifUtils;
import com.mellenex.support.UnusedHolder;

import pritania.sdk.entry.ImageBucketInfo;
import pritania.sdk.entry.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each public override either edits selection state directly or posts work to handler, so heavy
 * work runs on the worker thread in the order it was posted.
 */
public class PhotoCompressor implements CompressApi {
    /**
     * Guards instance and refCount in getInstance and destroy.
     */
    public static final Object LOCK = new Object();
    /**
     * Shared instance; destroy sets it back to null once refCount reaches zero, so the next
     * getInstance builds a new one.
     */
    public static PhotoCompressor instance;
    /**
     * Number of getInstance calls not yet matched by a destroy call.
     */
    public static int refCount;

    public final Context context;
    /**
     * Folders holding the scanned buckets, filled by collectDirectories; case 5 reads it to find
     * compressed files and .temp copies.
     */
    public ArrayList<String> dirs;
    /**
     * Last scan result; runCompress returns it without rescanning when cacheValid is set and it
     * holds items.
     */
    public OptionProvider.Result<CompressGroup> cachedResult;
    public boolean cacheValid;
    /**
     * Checked before each image of a batch; reset to false when a batch starts.
     */
    public boolean cancelled;
    /**
     * Groups from the last full (unsampled) scan; getGroups and refreshSummary read it.
     */
    public ArrayList groups;
    public final ImageBucketLoader mediaQuery;
    public HandlerThread thread;
    /**
     * Set by destroy; makes runCompress stop walking each bucket's images.
     */
    public boolean stopped;
    public WorkHandler handler;
    /**
     * Original and compressed ImageInfo from the latest successful createPreview.
     */
    public ImageInfo[] previewPair;
    public CleanTaskInfo summary;
    /**
     * Bytes saved on the latest preview image, used as the estimated saving per image.
     */
    public long sizeSaved;
    /**
     * Original size of the first image previewed, persisted under o_c_comp_fpss; byte totals are
     * divided by it to give the batch result code.
     */
    public long threshold;

    /**
     * Message payload: the callback to answer plus a Map option, an image list or a single
     * ImageInfo, depending on the message code.
     */
    public static class CompressRequest {
        public OptionProvider.Callback callback;
        public Object payload;
    }

    /**
     * Runs on thread's looper, so messages are handled one at a time in the order they were
     * posted.
     */
    public class WorkHandler extends Handler {
        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            String path;
            long date;
            boolean ok;
            switch (msg.what) {
                // Codes 1 and 2 both scan; 1 passes selectFlag true, which allows sampling of
                // large libraries, while 2 (posted by startScan) scans every image.
                case 1: {
                    CompressRequest request = (CompressRequest) msg.obj;
                    runCompress(PhotoCompressor.this, request.callback, (Map) request.payload, true);
                    return;
                }
                case 2: {
                    CompressRequest request = (CompressRequest) msg.obj;
                    runCompress(PhotoCompressor.this, request.callback, (Map) request.payload, false);
                    return;
                }
                // Batch compression posted by compressItems; a null or empty list is answered at
                // once with onSuccess(null).
                case 3: {
                    OptionProvider.Callback callback = ((CompressRequest) msg.obj).callback;
                    List<ImageInfo> payload = (List) ((CompressRequest) msg.obj).payload;
                    PhotoCompressor owner = PhotoCompressor.this;
                    if (payload == null) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else if (payload.size() == 0) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        StatsUploader.incrementCounter(owner.context, "1015 ");
                        // Clears any cancel issued before this batch began, so only a cancel made
                        // during the loop stops it.
                        owner.cancelled = false;
                        int imageCount = payload.size();
                        ArrayList tempFiles = new ArrayList();
                        ArrayList results = new ArrayList();
                        // One service binding is reused for every image and unbound after the
                        // loop.
                        ServiceBinder sb = new ServiceBinder(owner.context);
                        String dir = CompressUtils.getCompressDir(owner.context);
                        File d = new File(dir);
                        if (!d.exists()) {
                            d.mkdirs();
                        }
                        long sum = 0;
                        int count = 0;
                        int state = 0;
                        CompressUtils.log(owner.context, "start compress", true);
                        int fi = 0;
                        // fi is the image's 0-based position, reported as fi + 1; state counts
                        // images handed to compressImage, and every fifth one, starting with the
                        // first (state 0, 5, 10...), gets true as the last argument.
                        Iterator it = payload.iterator();
                        while (it.hasNext()) {
                            ImageInfo item = (ImageInfo) it.next();
                            if (owner.cancelled) {
                                break;
                            }
                            // Progress goes out through onError: the first argument is the image's
                            // position and err.code the batch size, so a 3-image batch reports
                            // 1/3, 2/3, 3/3.
                            if (callback != null) {
                                OptionProvider.Error err = new OptionProvider.Error();
                                err.code = imageCount;
                                callback.onError(fi + 1, err);
                            }
                            long size;
                            // For a single image the size is re-read from disk and stored on the
                            // item; batches use the size recorded at scan time.
                            if (imageCount == 1) {
                                size = new File(item.path).length();
                                item.size = size;
                            } else {
                                size = item.size;
                            }
                            try {
                                Context context = owner.context;
                                int i = state + 1;
                                CompressResult result = CompressUtils.compressImage(context, item.path, sb, state % 5 == 0);
                                long comperessedSize = result.compressedSize;
                                tempFiles.add(item.path);
                                // Only positive values add to sum; -1 and -2 end the batch,
                                // keeping the results gathered so far.
                                if (comperessedSize > 0) {
                                    sum += comperessedSize;
                                }
                                if (comperessedSize == -1) {
                                    state = i;
                                    break;
                                }
                                if (comperessedSize == -2) {
                                    state = i;
                                    break;
                                }
                                // count tallies results whose error is 1; below it decides between
                                // onSuccess and onStatus.
                                count += result.error == 1 ? 1 : 0;
                                item.compressError = result.error;
                                item.previewPath = result.previewPath;
                                item.isCompressed = true;
                                // compressSize stores size minus the returned value, e.g. 800000 -
                                // 300000 = 500000.
                                item.compressSize = size - comperessedSize;
                                results.add(item);
                                state = i;
                            } catch (Exception e) {
                                if (callback != null) {
                                    callback.onStatus(0);
                                    return;
                                }
                                return;
                            }
                            fi++;
                        }
                        // Merges the new compressed state into groups, so compressed items drop
                        // out of the summary counts.
                        owner.refreshSummary(results);
                        sb.unbindService();
                        // sum is added to the running total kept under o_c_comp_h_s in the
                        // photo_compress preferences.
                        if (sum > 0) {
                            Context context2 = owner.context;
                            SharedPreferences sp = context2.getSharedPreferences("photo_compress", 0);
                            long accuSaved = (sp != null ? sp.getLong("o_c_comp_h_s", 0) : 0) + sum;
                            Context context3 = owner.context;
                            SharedPreferences sp2 = context3.getSharedPreferences("photo_compress", 0);
                            if (sp2 != null) {
                                sp2.edit().putLong("o_c_comp_h_s", accuSaved).apply();
                            }
                        }
                        OptionProvider.Result<ImageInfo> cbResult = new OptionProvider.Result<>();
                        cbResult.items = results;
                        // The result code is sum divided by threshold, floored at 1: sum 3000000
                        // with threshold 1200000 gives 2, and a zero threshold or a zero quotient
                        // gives 1.
                        if (owner.threshold > 0) {
                            cbResult.code = (int) (sum / owner.threshold);
                        }
                        if (cbResult.code == 0) {
                            cbResult.code = 1;
                        }
                        owner.refreshSummary(results);
                        Iterator<String> ti = tempFiles.iterator();
                        while (ti.hasNext()) {
                            String tempPath = ti.next();
                            File rf = new File(tempPath);
                            File f2 = new File(SpanUtils.concatTwo(tempPath, ".temp"));
                        }
                        // onSuccess is sent only when some result has error 1; otherwise onStatus
                        // carries the first result's compressError, or 0 if none were kept. A null
                        // callback gets nothing.
                        if (count != 0 || callback == null) {
                            if (callback != null) {
                                callback.onSuccess(cbResult);
                            }
                        } else {
                            new RemoteException();
                            callback.onStatus(results.isEmpty() ? 0 : ((ImageInfo) results.get(0)).compressError);
                        }
                    }
                    return;
                }
                // Single-image preview posted by previewItem; on success the item takes the
                // preview path and compressed size, and the callback gets [original, compressed].
                case 4: {
                    CompressRequest request = (CompressRequest) msg.obj;
                    OptionProvider.Callback cb = request.callback;
                    ImageInfo p = (ImageInfo) request.payload;
                    try {
                        ServiceBinder sb = new ServiceBinder(PhotoCompressor.this.context);
                        ImageInfo[] pair = PhotoCompressor.this.createPreview(p, sb);
                        sb.unbindService();
                        if (pair != null && pair.length == 2) {
                            p.previewPath = pair[1].path;
                            p.compressSize = pair[1].size;
                        }
                        // A null pair means compression failed or gave no smaller file and reports
                        // onStatus(0); cb must be non-null, since it is called unchecked.
                        if (pair == null || pair.length != 2) {
                            new Exception("compress failed,please try again");
                            cb.onStatus(0);
                        } else {
                            ArrayList rl = new ArrayList(2);
                            rl.add(0, pair[0]);
                            rl.add(1, pair[1]);
                            OptionProvider.Result<ImageInfo> previewResult = new OptionProvider.Result<>();
                            previewResult.items = rl;
                            cb.onSuccess(previewResult);
                        }
                        return;
                    } catch (Exception e) {
                        cb.onStatus(0);
                        return;
                    }
                }
                // Lists already-compressed files, then restores leftover .temp copies; msg.obj
                // here is the callback itself, not a CompressRequest.
                case 5: {
                    OptionProvider.Callback iCompressComplete = (OptionProvider.Callback) msg.obj;
                    // When no scan has run yet, dirs is filled on demand from all buckets with a
                    // null option.
                    if (PhotoCompressor.this.dirs == null) {
                        PhotoCompressor.this.collectDirectories(CompressUtils.collectBuckets(PhotoCompressor.this.context, PhotoCompressor.this.mediaQuery.listImages(), null));
                    }
                    if (PhotoCompressor.this.dirs == null) {
                        iCompressComplete.onStatus(0);
                    } else {
                        ArrayList compressedItems = new ArrayList();
                        Iterator<String> it3 = PhotoCompressor.this.dirs.iterator();
                        while (it3.hasNext()) {
                            String v = it3.next();
                            ArrayList arrayList = CompressUtils.listFileNames(PhotoCompressor.this.context, v);
                            Log.e("d", "doLoadCompressedList: fileNames " + arrayList);
                            Iterator it4 = arrayList.iterator();
                            while (it4.hasNext()) {
                                String fileName = (String) it4.next();
                                path = SpanUtils.appendTwo(SpanUtils.builderOf(v), File.separator, fileName);
                                try {
                                    ExifInterface reader = new ExifInterface(path);
                                    String comment = reader.getAttribute("UserComment");
                                    // Only files with a non-empty EXIF UserComment count as
                                    // compressed; all others are skipped.
                                    if (CompressUtils.hasValue(comment)) {
                                        String dt = reader.getAttribute("DateTime");
                                        // Parsed with the default locale and time zone; a missing
                                        // DateTime tag leaves date at 0.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                                        if (dt != null) {
                                            date = sdf.parse(dt).getTime();
                                        } else {
                                            date = 0;
                                        }
                                    } else {
                                        continue;
                                    }
                                } catch (Exception e) {
                                    date = 0;
                                }
                                File file = new File(path);
                                ImageInfo item2 = new ImageInfo();
                                item2.path = path;
                                item2.lastModified = file.lastModified();
                                item2.size = file.length();
                                item2.compressSize = item2.size;
                                item2.dateAdded = date;
                                item2.isCompressed = true;
                                // A zero date falls back to the file's last-modified time, so
                                // sorting still has a value.
                                if (date == 0) {
                                    item2.dateAdded = item2.lastModified;
                                }
                                compressedItems.add(item2);
                            }
                        }
                        Collections.sort(compressedItems, new ByDateComparator());
                        OptionProvider.Result<ImageInfo> cbResult = new OptionProvider.Result<>();
                        cbResult.items = compressedItems;
                        iCompressComplete.onSuccess(cbResult);
                    }
                    // Runs after the listing has already been delivered through onSuccess, so
                    // recovery does not delay it.
                    if (PhotoCompressor.this.dirs != null) {
                        // restore leftover ".temp" copies of compressed images to their original names
                        ServiceBinder temp = null;
                        Iterator<String> it5 = PhotoCompressor.this.dirs.iterator();
                        while (it5.hasNext()) {
                            String v2 = it5.next();
                            ArrayList arrayList2 = CompressUtils.listFileNames(PhotoCompressor.this.context, v2);
                            Iterator it6 = arrayList2.iterator();
                            while (it6.hasNext()) {
                                String fileName2 = (String) it6.next();
                                // Only names ending in .temp that also carry a UserComment are
                                // considered.
                                if (fileName2.endsWith(".temp")) {
                                    String tempPath = SpanUtils.appendTwo(SpanUtils.builderOf(v2), File.separator, fileName2);
                                    String comment = null;
                                    try {
                                        ExifInterface ef = new ExifInterface(tempPath);
                                        comment = ef.getAttribute("UserComment");
                                    } catch (Exception e) {
                                    }
                                    if (CompressUtils.hasValue(comment)) {
                                        if (temp == null) {
                                            temp = new ServiceBinder(PhotoCompressor.this.context);
                                        }
                                        // Strips the 5-character .temp suffix: IMG_1.jpg.temp
                                        // becomes IMG_1.jpg.
                                        String ros = tempPath.substring(0, tempPath.length() - 5);
                                        File rf2 = new File(tempPath);
                                        File rf = new File(ros);
                                        // If the original name already exists, the .temp copy is
                                        // redundant and is deleted; otherwise it is copied back to
                                        // the original name.
                                        if (rf.exists()) {
                                            rf2.delete();
                                        } else {
                                            try {
                                                if (rf2.exists()) {
                                                    if (rf.exists()) {
                                                        rf.delete();
                                                    }
                                                    if (!rf.getParentFile().exists()) {
                                                        rf.getParentFile().mkdirs();
                                                    }
                                                    // Copies in 8192-byte chunks while counting the
                                                    // bytes written.
                                                    FileInputStream fileInputStream = new FileInputStream(rf2);
                                                    FileOutputStream fileOutputStream = null;
                                                    try {
                                                        fileOutputStream = new FileOutputStream(rf);
                                                        byte[] buffer = new byte[8192];
                                                        int copiedBytes = 0;
                                                        while (true) {
                                                            int read = fileInputStream.read(buffer);
                                                            if (read == -1) {
                                                                break;
                                                            }
                                                            copiedBytes += read;
                                                            fileOutputStream.write(buffer, 0, read);
                                                        }
                                                        fileOutputStream.flush();
                                                        // The copy counts as good only if the bytes written
                                                        // equal the .temp file's length; only then is the
                                                        // .temp deleted.
                                                        ok = copiedBytes == rf2.length();
                                                    } catch (Exception e) {
                                                        ok = false;
                                                    } finally {
                                                        if (fileOutputStream != null) {
                                                            try {
                                                                fileOutputStream.close();
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                        try {
                                                            fileInputStream.close();
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                } else {
                                                    ok = false;
                                                }
                                            } catch (Exception e) {
                                                ok = false;
                                            }
                                            // On success the .temp is removed and the restored
                                            // file is passed to the media scanner, so MediaStore
                                            // indexes it again.
                                            if (ok) {
                                                rf2.delete();
                                                MediaScannerConnection.scanFile(PhotoCompressor.this.context, new String[]{ros}, null, null);
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                        // temp is bound only if some .temp file qualified, and it is unbound
                        // before returning.
                        if (temp != null) {
                            temp.unbindService();
                            return;
                        }
                        return;
                    }
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Starts the worker HandlerThread and its handler, and loads threshold from preferences (0
     * when never stored).
     */
    public PhotoCompressor(Context context) {
        this.context = context;
        this.mediaQuery = new ImageBucketLoader(context);
        this.stopped = false;
        if (this.thread == null) {
            this.thread = new HandlerThread("s_ms-pci");
            this.thread.start();
        }
        if (this.handler == null) {
            this.handler = new WorkHandler(this.thread.getLooper());
        }
        SharedPreferences sp = context.getSharedPreferences("photo_compress", 0);
        this.threshold = sp != null ? sp.getLong("o_c_comp_fpss", 0) : 0;
    }

    /**
     * Every call increments refCount, the first one included; the Context kept is the one from the
     * call that creates the instance.
     */
    public static PhotoCompressor getInstance(Context context) {
        synchronized (LOCK) {
            refCount++;
            if (instance == null) {
                instance = new PhotoCompressor(context);
            }
            return instance;
        }
    }

    /**
     * Scans image buckets for compression candidates and answers callback. With selectFlag set and
     * more than 300 images it samples and does not store groups; otherwise it replaces
     * cachedResult and groups and rebuilds the summary.
     */
    public static void runCompress(PhotoCompressor owner, OptionProvider.Callback callback, Map option, boolean selectFlag) {
        // The cache is reused only when it is valid and non-empty and a callback is present;
        // otherwise a full scan runs.
        if (!owner.cacheValid || callback == null || owner.cachedResult == null || owner.cachedResult.items == null || owner.cachedResult.items.size() <= 0) {
            ArrayList<ImageBucketInfo> buckets = owner.mediaQuery.listImages();
            ArrayList m = CompressUtils.collectBuckets(owner.context, buckets, option);
            owner.collectDirectories(m);
            StatsUploader.incrementCounter(owner.context, "1014");
            int totalCount = 0;
            Iterator<ImageBucketInfo> it = m.iterator();
            while (it.hasNext()) {
                totalCount += it.next().count;
            }
            // large libraries are only sampled, every sampleInterval-th image
            boolean sampleFlag = selectFlag ? totalCount > 300 : false;
            int sampleInterval = 0;
            if (sampleFlag) {
                // Example: 1000 images give an interval of 3, taking images 1, 4, 7... (about
                // 334); any total from 301 to 599 gives an interval of 1, so every image is taken.
                sampleInterval = totalCount / 300;
            }
            ArrayList<CompressGroup> results = new ArrayList<>();
            ServiceBinder sb = new ServiceBinder(owner.context);
            int nextSampleIndex = 1;
            int totalHandledCount = 0;
            int selectedCount = 0;
            // si counts across all buckets, so sampling carries on from one bucket to the next
            // instead of restarting.
            int si = 0;
            if (m.size() > 0) {
                Iterator<ImageBucketInfo> it2 = m.iterator();
                while (it2.hasNext()) {
                    ImageBucketInfo bucket = it2.next();
                    ArrayList<ImageInfo> imgs = owner.mediaQuery.listImagesInBucket(bucket.bucketId);
                    ArrayList<ImageInfo> newList = new ArrayList<>();
                    Iterator<ImageInfo> it3 = imgs.iterator();
                    while (it3.hasNext()) {
                        ImageInfo item = it3.next();
                        // stopped only breaks the current bucket's loop; later buckets are still
                        // listed and break at their first image.
                        if (owner.stopped) {
                            break;
                        }
                        if (sampleFlag) {
                            si++;
                            if (si != nextSampleIndex) {
                                continue;
                            }
                            nextSampleIndex += sampleInterval;
                        }
                        totalHandledCount++;
                        String filepath = item.path.toLowerCase(Locale.US);
                        boolean isPng = filepath.endsWith(".png");
                        // images at or below the size floor are not worth compressing
                        if (isPng) {
                            // 51200 bytes is 50 KiB, the floor for PNG; other formats must exceed
                            // 512000 bytes (500 KiB).
                            if (item.size <= 51200L) {
                                continue;
                            }
                        } else if (item.size <= 512000L) {
                            continue;
                        }
                        // Keeps JPEG and PNG files that have no comment from ExifUtils.readComment
                        // and that still exist on disk.
                        if ((filepath.endsWith(".jpeg") || filepath.endsWith(".jpg") || isPng) && !CompressUtils.hasValue(ExifUtils.readComment(item.path))) {
                            File f = new File(item.path);
                            if (f.exists()) {
                                item.lastModified = f.lastModified();
                                item.isSelected = true;
                                // The first qualifying image outside a Screenshot bucket supplies
                                // the preview pair; if createPreview returns null, later images
                                // try again.
                                if (owner.previewPair == null && !bucket.path.contains("Screenshot")) {
                                    owner.previewPair = owner.createPreview(item, sb);
                                }
                                selectedCount++;
                                newList.add(item);
                            }
                        }
                    }
                    // Buckets with no kept images produce no group; checked is set because every
                    // kept item was just selected.
                    if (newList.size() > 0) {
                        CompressGroup pg = new CompressGroup();
                        pg.name = bucket.displayName;
                        pg.items = newList;
                        updateGroupChecked(pg);
                        results.add(pg);
                    }
                }
            }
            // Falls back to the first group's first image if no preview was made during the walk.
            if (owner.previewPair == null && results.size() >= 1) {
                owner.previewPair = owner.createPreview(results.get(0).items.get(0), sb);
            }
            sb.unbindService();
            // Sampled scans only compute an estimate; cachedResult is left as it was, and the
            // callback then receives that previous value, possibly null.
            if (sampleFlag) {
                long compressedSize = ((long) selectedCount) * owner.sizeSaved;
                float totalSize = totalHandledCount > 0 ? ((float) (totalCount)) / ((float) totalHandledCount) : 0.0f;
                UnusedHolder txt = new UnusedHolder();
                long sizeSavedEstimate = (long) (((float) compressedSize) * totalSize);
                long timeCost = 0;
                if (owner.threshold > 0) {
                    timeCost = sizeSavedEstimate / owner.threshold;
                }
            } else {
                // Full scans replace the cached items and groups, and rebuild the summary with
                // nothing to merge.
                if (owner.cachedResult == null) {
                    owner.cachedResult = new OptionProvider.Result<>();
                }
                owner.cachedResult.items = results;
                owner.groups = results;
                owner.refreshSummary(new ArrayList<>());
            }
            if (callback != null) {
                callback.onSuccess(owner.cachedResult);
            }
        } else {
            // Cache hit: callback is non-null here because the condition above required it.
            callback.onSuccess(owner.cachedResult);
        }
    }

    /**
     * Sets checked to whether every item is selected, so an empty group counts as checked; it
     * iterates over a copy of items.
     */
    public static void updateGroupChecked(CompressGroup pg) {
        int count = 0;
        ArrayList<ImageInfo> cp = new ArrayList<>(pg.items);
        Iterator<ImageInfo> it = cp.iterator();
        while (it.hasNext()) {
            if (it.next().isSelected) {
                count++;
            }
        }
        pg.checked = count == cp.size();
    }

    @Override
    public final void toggleItem(ImageInfo v, CompressGroup group) {
        v.isSelected = !v.isSelected;
        updateGroupChecked(group);
        refreshSummary(new ArrayList<>());
    }

    @Override
    public final void previewItem(OptionProvider.Callback cb, ImageInfo v) {
        SharedPreferences sp = this.context.getSharedPreferences("photo_compress", 0);
        if (sp != null) {
            sp.edit().putBoolean("compress_preview_key", true).apply();
        }
        PrefStore.putInt(this.context, "compress_quality_preview_key", 0);
        CompressRequest req = new CompressRequest();
        req.callback = cb;
        req.payload = v;
        Message msg = this.handler.obtainMessage(4);
        msg.obj = req;
        this.handler.sendMessage(msg);
    }

    @Override
    public final void toggleGroup(CompressGroup group) {
        // Applies the new flag to every item; recomputing afterwards keeps checked consistent with
        // the items.
        group.checked = !group.checked;
        Iterator<ImageInfo> it = new ArrayList<>(group.items).iterator();
        while (it.hasNext()) {
            it.next().isSelected = group.checked;
        }
        updateGroupChecked(group);
        refreshSummary(new ArrayList<>());
    }

    @Override
    public final OptionProvider.Option getOption() {
        OptionProvider.Option option = new OptionProvider.Option();
        int deleOriginal = PrefStore.getInt(this.context, "compress_delete_original_key", 1);
        option.enabled = (deleOriginal == -2 || deleOriginal == -1) ? false : true;
        option.index = PrefStore.getInt(this.context, "compress_quality_key", 50);
        return option;
    }

    @Override
    public final List<CompressGroup> getGroups() {
        ArrayList arrayList = this.groups;
        return arrayList == null ? new ArrayList() : arrayList;
    }

    @Override
    public final void compressItems(OptionProvider.Callback callback, ArrayList payload, boolean ok) {
        int at = ok ? 2 : -2;
        PrefStore.putInt(this.context, "compress_delete_original_key", at);
        CompressRequest req = new CompressRequest();
        req.callback = callback;
        req.payload = payload;
        Message msg = this.handler.obtainMessage(3);
        msg.obj = req;
        this.handler.sendMessage(msg);
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void startScan(OptionProvider.Callback callback) {
        this.cacheValid = false;
        CompressRequest req = new CompressRequest();
        req.callback = callback;
        req.payload = null;
        Message msg = this.handler.obtainMessage(2);
        msg.obj = req;
        this.handler.sendMessage(msg);
    }

    @Override
    public final void setOption(OptionProvider.Option option) {
        PrefStore.putInt(this.context, "compress_quality_key", option.index);
        PrefStore.putInt(this.context, "compress_delete_original_key", option.enabled ? 1 : -1);
    }

    @Override
    public final CleanTaskInfo getSummary() {
        if (this.summary == null) {
            this.summary = new CleanTaskInfo();
            this.summary.items = new ArrayList();
        }
        return this.summary;
    }

    @Override
    public final void destroy() {
        synchronized (LOCK) {
            refCount--;
            if (refCount != 0) {
                return;
            }
            if (this.handler != null) {
                this.handler.removeMessages(1);
                this.handler.removeMessages(2);
                this.handler.removeMessages(3);
            }
            this.stopped = true;
            if (this.thread != null) {
                this.thread.quit();
            }
            instance = null;
            FileDeleter fd = ErrorHandler.fileDeleter;
            StatsUploader.scheduleUpload(this.context);
        }
    }

    /**
     * One entry per bucket, duplicates kept; a bucket path that is not a directory contributes its
     * parent folder.
     */
    public final void collectDirectories(ArrayList<ImageBucketInfo> buckets) {
        ArrayList<String> dirs2 = new ArrayList<>(buckets.size());
        Iterator<ImageBucketInfo> it = buckets.iterator();
        while (it.hasNext()) {
            ImageBucketInfo bi = it.next();
            File f = new File(bi.path);
            if (f.isDirectory()) {
                dirs2.add(bi.path);
            } else {
                dirs2.add(f.getParent());
            }
        }
        this.dirs = dirs2;
    }

    /**
     * Compresses one image into a preview_image_ file via sb and returns [original, compressed],
     * or null if compression failed or the result is not smaller. An existing preview file for the
     * same name is reused without compressing again.
     */
    public final ImageInfo[] createPreview(ImageInfo originFile, ServiceBinder sb) {
        File originFile2 = new File(originFile.path);
        long originSize = originFile2.length();
        File previewFile = new File(PhotoCompressConfig.compressDir + "preview_image_" + originFile2.getName());
        // Before a new preview is made, old preview_image_ files are deleted so only one is kept;
        // a newly created folder gets a .nomedia file so media scanners skip it.
        if (!previewFile.exists()) {
            boolean compressDone = false;
            File previewDir = previewFile.getParentFile();
            if (previewDir.exists()) {
                File[] pfs = previewDir.listFiles(new PreviewFileFilter());
                if (pfs != null) {
                    for (File pf : pfs) {
                        pf.delete();
                    }
                }
            } else {
                previewDir.mkdirs();
                File nomedia = new File(previewDir, ".nomedia");
                try {
                    nomedia.createNewFile();
                } catch (Exception e) {
                }
            }
            try {
                // callService returning 1 marks success; the comment write records the original's
                // formatted size, and a failure there is ignored.
                if (sb.callService(originFile2.getAbsolutePath(), previewFile.getAbsolutePath()) == 1) {
                    compressDone = true;
                }
                try {
                    ExifUtils.writeComment(originFile2.getAbsolutePath(), previewFile.getAbsolutePath(), "NID:SIZE:" + StorageUtils.formatSize(originSize));
                } catch (Throwable th) {
                }
            } catch (Throwable th) {
            }
            if (!compressDone) {
                return null;
            }
        }
        ImageInfo preview = new ImageInfo();
        preview.imageId = originFile.imageId;
        preview.size = originSize;
        preview.path = originFile2.getAbsolutePath();
        ImageInfo previewCompressed = new ImageInfo();
        previewCompressed.size = previewFile.length();
        previewCompressed.path = previewFile.getAbsolutePath();
        // Example: a 2000000-byte original and a 600000-byte preview give sizeSaved 1400000; a
        // preview of 2000000 bytes or more returns null.
        if (previewCompressed.size >= preview.size) {
            return null;
        }
        // If no value is stored yet, threshold is set to the first previewed original's size and
        // persisted.
        if (this.threshold == 0) {
            SharedPreferences sp = this.context.getSharedPreferences("photo_compress", 0);
            this.threshold = sp != null ? sp.getLong("o_c_comp_fpss", 0) : 0;
            if (this.threshold == 0 && preview.size > 0) {
                this.threshold = preview.size;
                SharedPreferences sp2 = this.context.getSharedPreferences("photo_compress", 0);
                if (sp2 != null) {
                    sp2.edit().putLong("o_c_comp_fpss", preview.size).apply();
                }
            }
        }
        ImageInfo[] imgsComparison = {preview, previewCompressed};
        this.sizeSaved = preview.size - previewCompressed.size;
        this.previewPair = imgsComparison;
        return imgsComparison;
    }

    /**
     * Copies the preview path, compressed flag and compressSize from changed into group items with
     * the same path, then counts uncompressed items (count) and selected uncompressed ones (items,
     * index).
     */
    public final void refreshSummary(ArrayList<ImageInfo> changed) {
        List<CompressGroup> gs = getGroups();
        ArrayList<ImageInfo> selectedItems = new ArrayList<>();
        int totalCount = 0;
        for (CompressGroup pg : gs) {
            ArrayList<ImageInfo> ims = pg.items;
            if (ims != null) {
                Iterator<ImageInfo> it = ims.iterator();
                while (it.hasNext()) {
                    ImageInfo info = it.next();
                    Iterator<ImageInfo> it2 = changed.iterator();
                    while (it2.hasNext()) {
                        ImageInfo ip = it2.next();
                        if (info.path.equals(ip.path)) {
                            info.previewPath = ip.previewPath;
                            info.isCompressed = ip.isCompressed;
                            info.compressSize = ip.compressSize;
                        }
                    }
                    if (info.isCompressed) {
                        continue;
                    }
                    totalCount++;
                    if (info.isSelected) {
                        selectedItems.add(info);
                    }
                }
            }
        }
        CleanTaskInfo ti = new CleanTaskInfo();
        ti.index = selectedItems.size();
        // Estimated saving: selected count times sizeSaved, e.g. 4 × 1400000 = 5600000.
        ti.timestamp = ((long) ti.index) * this.sizeSaved;
        ti.items = selectedItems;
        ti.count = totalCount;
        this.summary = ti;
        UnusedHolder txt = new UnusedHolder();
        long sizeSavedTotal = ((long) totalCount) * this.sizeSaved;
        if (this.threshold > 0) {
            long j = sizeSavedTotal / this.threshold;
        }
    }
}
