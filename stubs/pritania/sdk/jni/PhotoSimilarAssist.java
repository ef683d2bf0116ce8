// Stand-in for the photo SDK's native similar-photo engine (pritania.sdk.jni.PhotoSimilarAssist):
// the .so library is not in the tree, so this does the work in Java. Images are compared by a
// 64-bit difference hash (dHash) and judged for blur (variance of the Laplacian), darkness or
// brightness (mean luma) and plainness (luma spread). Results come back as SimilarGroup records
// in the shape PhotoSimilarImpl and PhotoSimilarCache read, through the Callback, from a worker
// thread.
package pritania.sdk.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoSimilarAssist {

    /** Type values, as IPhotoSimilar.SimilarType numbers them. */
    public static final int TYPE_CONTINUOUS_SHOOTING = 2;
    public static final int TYPE_MORE_SHOOTING = 3;
    public static final int TYPE_BLUR = 4;
    public static final int TYPE_DARK_BRIGHT = 5;
    public static final int TYPE_SIMPLE = 6;
    public static final int TYPE_SNAPSHOT = 7;

    /** Hamming distance between two 64-bit hashes up to which two photos count as similar. */
    public static final int SIMILAR_DISTANCE = 10;
    /** Photos of one similar group all taken within this span count as a burst. */
    public static final long CONTINUOUS_SPAN_S = 5L;
    public static final double BLUR_THRESHOLD = 60.0;
    public static final int DARK_LUMA = 35;
    public static final int BRIGHT_LUMA = 225;
    public static final double SIMPLE_STDDEV = 10.0;
    /** flags value of a single-photo result (blur, dark/bright, plain, screenshot): no best photo. */
    public static final int NO_BEST = -1;

    public interface Callback {
        void onGroupFound(SimilarGroup group);

        void onComplete(int code);

        void onProgress(int processed, int total);
    }

    /** One result: groupId, groupIndex, type (a SimilarType value), flags (best item index). */
    public static class SimilarGroup {
        public int groupId;
        public int groupIndex;
        public int type;
        public int flags;
        public ArrayList<Item> items = new ArrayList<>();

        public static class Item {
            public String path;
            public int width;
            public int height;
            public long size;
            /** Last modified, in seconds, as the app reads it. */
            public long time;
            /** For DARK_BRIGHT items: 1 dark, 2 bright. Not written to the cache file. */
            public int flags;
        }
    }

    /** Measures of one decoded image. */
    public static class Features {
        public long hash;
        public double sharpness;
        public int meanLuma;
        public double lumaStdDev;
        public int width;
        public int height;
    }

    public final Context context;
    public final Callback callback;
    public volatile boolean paused;
    public volatile Thread worker;
    public int nextGroupId = 1;

    public PhotoSimilarAssist(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Nothing native to load; reports the engine as ready. */
    public static boolean tryLoadNativeLib(Context context) {
        return true;
    }

    /**
     * Scans the ';'-joined path list on a worker thread. Entries ending in "|2" are screenshots.
     * typeMask bits: 1 more shooting, 2 continuous, 4 beautify, 8 snapshot, 16 blur/dark/simple;
     * 0 means every type.
     */
    public synchronized void query(int mode, String paths, int typeMask, boolean noExplicitPaths) {
        start(paths, typeMask);
    }

    /** Same scan over the given paths (new photos only are passed by the caller). */
    public synchronized void queryNewPhotos(int mode, String paths, boolean onlyToEnd) {
        start(paths, 0);
    }

    public void pause() {
        this.paused = true;
    }

    /** Stops a running scan and waits for its thread to end. */
    public void stop() {
        this.paused = true;
        Thread t = this.worker;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(5000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        this.worker = null;
    }

    private void start(final String paths, final int typeMask) {
        stop();
        this.paused = false;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                int code = scan(paths, typeMask);
                if (callback != null) {
                    callback.onComplete(code);
                }
            }
        }, "pritania-psa");
        this.worker = t;
        t.start();
    }

    private static boolean wants(int typeMask, int bit) {
        return typeMask == 0 || (typeMask & bit) != 0;
    }

    /** Runs the whole scan on the calling thread. Returns 0 when done, -1 when stopped early. */
    public int scan(String paths, int typeMask) {
        List<String> photos = new ArrayList<>();
        List<String> shots = new ArrayList<>();
        if (paths != null) {
            for (String entry : paths.split(";")) {
                if (entry.isEmpty()) {
                    continue;
                }
                if (entry.endsWith("|2")) {
                    shots.add(entry.substring(0, entry.length() - 2));
                } else {
                    photos.add(entry);
                }
            }
        }
        int total = photos.size() + shots.size();
        int processed = 0;
        List<SimilarGroup.Item> items = new ArrayList<>();
        List<Features> features = new ArrayList<>();
        for (String path : photos) {
            if (this.paused) {
                return -1;
            }
            processed++;
            File file = new File(path);
            Features f = null;
            try {
                f = file.isFile() ? measure(path) : null;
            } catch (Throwable e) {
                // A photo that cannot be read is skipped; the scan goes on and still completes.
            }
            if (f != null) {
                SimilarGroup.Item item = newItem(file, f);
                items.add(item);
                features.add(f);
                if (wants(typeMask, 16)) {
                    reportQuality(item, f);
                }
            }
            if (this.callback != null) {
                this.callback.onProgress(processed, total);
            }
        }
        if (wants(typeMask, 1) || wants(typeMask, 2)) {
            reportSimilar(items, features, typeMask);
        }
        for (String path : shots) {
            if (this.paused) {
                return -1;
            }
            processed++;
            File file = new File(path);
            if (file.isFile() && wants(typeMask, 8)) {
                SimilarGroup.Item item = new SimilarGroup.Item();
                item.path = path;
                item.size = file.length();
                item.time = file.lastModified() / 1000L;
                emit(TYPE_SNAPSHOT, single(item), NO_BEST);
            }
            if (this.callback != null) {
                this.callback.onProgress(processed, total);
            }
        }
        return 0;
    }

    private static ArrayList<SimilarGroup.Item> single(SimilarGroup.Item item) {
        ArrayList<SimilarGroup.Item> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }

    private static SimilarGroup.Item newItem(File file, Features f) {
        SimilarGroup.Item item = new SimilarGroup.Item();
        item.path = file.getAbsolutePath();
        item.width = f.width;
        item.height = f.height;
        item.size = file.length();
        item.time = file.lastModified() / 1000L;
        return item;
    }

    private void reportQuality(SimilarGroup.Item item, Features f) {
        if (f.lumaStdDev < SIMPLE_STDDEV && f.meanLuma > DARK_LUMA && f.meanLuma < BRIGHT_LUMA) {
            emit(TYPE_SIMPLE, single(item), NO_BEST);
        } else if (f.meanLuma <= DARK_LUMA || f.meanLuma >= BRIGHT_LUMA) {
            item.flags = f.meanLuma <= DARK_LUMA ? 1 : 2;
            emit(TYPE_DARK_BRIGHT, single(item), NO_BEST);
        } else if (f.sharpness < BLUR_THRESHOLD) {
            emit(TYPE_BLUR, single(item), NO_BEST);
        }
    }

    /**
     * Groups photos whose hashes lie within SIMILAR_DISTANCE of the group's first photo, in time
     * order. A group of two or more is a burst (continuous shooting) when it spans at most
     * CONTINUOUS_SPAN_S, else "more shooting". The sharpest photo is the best one.
     */
    private void reportSimilar(List<SimilarGroup.Item> items, List<Features> features, int typeMask) {
        int n = items.size();
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) {
            order[i] = i;
        }
        final List<SimilarGroup.Item> all = items;
        java.util.Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Long.compare(all.get(a).time, all.get(b).time);
            }
        });
        boolean[] used = new boolean[n];
        for (int oi = 0; oi < n; oi++) {
            int i = order[oi];
            if (used[i]) {
                continue;
            }
            used[i] = true;
            ArrayList<Integer> members = new ArrayList<>();
            members.add(i);
            for (int oj = oi + 1; oj < n; oj++) {
                int j = order[oj];
                if (!used[j] && hamming(features.get(i).hash, features.get(j).hash) <= SIMILAR_DISTANCE) {
                    used[j] = true;
                    members.add(j);
                }
            }
            if (members.size() < 2) {
                continue;
            }
            ArrayList<SimilarGroup.Item> groupItems = new ArrayList<>();
            long first = Long.MAX_VALUE;
            long last = Long.MIN_VALUE;
            int best = 0;
            double bestSharpness = -1;
            for (int k = 0; k < members.size(); k++) {
                int idx = members.get(k);
                SimilarGroup.Item it = items.get(idx);
                groupItems.add(it);
                first = Math.min(first, it.time);
                last = Math.max(last, it.time);
                if (features.get(idx).sharpness > bestSharpness) {
                    bestSharpness = features.get(idx).sharpness;
                    best = k;
                }
            }
            int type = (last - first) <= CONTINUOUS_SPAN_S ? TYPE_CONTINUOUS_SHOOTING : TYPE_MORE_SHOOTING;
            if (type == TYPE_CONTINUOUS_SHOOTING && !wants(typeMask, 2)) {
                type = TYPE_MORE_SHOOTING;
            }
            if (type == TYPE_MORE_SHOOTING && !wants(typeMask, 1)) {
                continue;
            }
            emit(type, groupItems, best);
        }
    }

    private void emit(int type, ArrayList<SimilarGroup.Item> items, int bestIndex) {
        if (this.paused || this.callback == null) {
            return;
        }
        SimilarGroup group = new SimilarGroup();
        group.groupId = this.nextGroupId++;
        group.groupIndex = group.groupId;
        group.type = type;
        group.flags = bestIndex;
        group.items = items;
        this.callback.onGroupFound(group);
    }

    public static int hamming(long a, long b) {
        return Long.bitCount(a ^ b);
    }

    /** Decodes the image down to about 128 px and measures it; null when it cannot be decoded. */
    public static Features measure(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 128 && bounds.outHeight / (sample * 2) >= 128) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        try {
            Features f = measure(bitmap);
            f.width = bounds.outWidth;
            f.height = bounds.outHeight;
            return f;
        } finally {
            bitmap.recycle();
        }
    }

    /** Hash, sharpness and luma statistics of a bitmap. */
    public static Features measure(Bitmap source) {
        Features f = new Features();
        int w = Math.max(1, Math.min(128, source.getWidth()));
        int h = Math.max(1, Math.min(128, source.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        if (small != source) {
            small.recycle();
        }
        int[] luma = new int[w * h];
        long sum = 0;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int y = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
            luma[i] = y;
            sum += y;
        }
        double mean = (double) sum / luma.length;
        double var = 0;
        for (int y : luma) {
            var += (y - mean) * (y - mean);
        }
        f.meanLuma = (int) Math.round(mean);
        f.lumaStdDev = Math.sqrt(var / luma.length);
        f.sharpness = laplacianVariance(luma, w, h);
        f.hash = dHash(luma, w, h);
        return f;
    }

    /** Variance of the 4-neighbour Laplacian; low values mean a blurry image. */
    public static double laplacianVariance(int[] luma, int w, int h) {
        if (w < 3 || h < 3) {
            return 0;
        }
        double sum = 0;
        double sumSq = 0;
        int count = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int lap = luma[i - 1] + luma[i + 1] + luma[i - w] + luma[i + w] - 4 * luma[i];
                sum += lap;
                sumSq += (double) lap * lap;
                count++;
            }
        }
        double mean = sum / count;
        return sumSq / count - mean * mean;
    }

    /** Difference hash: 9x8 box-averaged luma, one bit per horizontal neighbour comparison. */
    public static long dHash(int[] luma, int w, int h) {
        double[] cells = new double[9 * 8];
        for (int cy = 0; cy < 8; cy++) {
            int y0 = cy * h / 8;
            int y1 = Math.max(y0 + 1, (cy + 1) * h / 8);
            for (int cx = 0; cx < 9; cx++) {
                int x0 = cx * w / 9;
                int x1 = Math.max(x0 + 1, (cx + 1) * w / 9);
                long s = 0;
                int c = 0;
                for (int y = y0; y < y1 && y < h; y++) {
                    for (int x = x0; x < x1 && x < w; x++) {
                        s += luma[y * w + x];
                        c++;
                    }
                }
                cells[cy * 9 + cx] = c == 0 ? 0 : (double) s / c;
            }
        }
        long hash = 0;
        int bit = 0;
        for (int cy = 0; cy < 8; cy++) {
            for (int cx = 0; cx < 8; cx++) {
                if (cells[cy * 9 + cx] > cells[cy * 9 + cx + 1]) {
                    hash |= 1L << bit;
                }
                bit++;
            }
        }
        return hash;
    }
}
