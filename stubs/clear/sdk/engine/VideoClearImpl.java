// Stand-in for the vendor cleaning SDK: the video finder in plain Java. It walks the shared storage for video
// files (by extension) and groups them by owner: the app whose folder holds them (Android/media/<package>,
// or a known app folder such as WhatsApp or Telegram, named by package so the app icon can be shown), else
// Camera / Screen recordings / Download / Movies, else the parent folder's name. The scan runs on a background
// thread and reports there; a delete reports on the main thread.
package clear.sdk.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoClearImpl implements IVideoClear {
    private static final int MAX_DEPTH = 16;
    private static VideoClearImpl instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<VideoCategory> categories = Collections.synchronizedList(new ArrayList<VideoCategory>());
    private volatile boolean scanCancelled;
    private volatile boolean scanning;
    private int scanned;
    private long lastProgress;

    public VideoClearImpl(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VideoClearImpl getInstance(Context context) {
        if (instance == null) {
            instance = new VideoClearImpl(context);
        }
        return instance;
    }

    @Override
    public void scan(final ICallbackVideoScan callback) {
        if (scanning) {
            return;
        }
        scanning = true;
        scanCancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null) {
                        callback.onStart();
                    }
                    doScan(callback);
                } catch (Throwable ignored) {
                } finally {
                    scanning = false;
                }
                if (callback != null) {
                    callback.onFinished(scanCancelled ? 2 : 1);
                }
            }
        }, "s_cl-video-scan").start();
    }

    /** Finds the videos and fills the categories; runs on the caller's thread. */
    public void doScan(ICallbackVideoScan callback) {
        scanned = 0;
        Map<String, List<VideoInfo>> byOwner = new LinkedHashMap<>();
        File root = FileKinds.storageRoot();
        collect(root, 0, byOwner, callback);
        List<VideoCategory> result = new ArrayList<>();
        for (Map.Entry<String, List<VideoInfo>> e : byOwner.entrySet()) {
            VideoCategory c = new VideoCategory();
            c.name = e.getKey();
            List<VideoInfo> videos = e.getValue();
            Collections.sort(videos, new Comparator<VideoInfo>() {
                @Override
                public int compare(VideoInfo a, VideoInfo b) {
                    return Long.compare(b.modifyTime, a.modifyTime);
                }
            });
            c.videoList = videos;
            for (VideoInfo v : videos) {
                c.totalSize += v.size;
            }
            result.add(c);
        }
        // Biggest owner first; the id keeps that order for callers that sort by id.
        Collections.sort(result, new Comparator<VideoCategory>() {
            @Override
            public int compare(VideoCategory a, VideoCategory b) {
                return Long.compare(b.totalSize, a.totalSize);
            }
        });
        for (int i = 0; i < result.size(); i++) {
            result.get(i).id = i + 1;
        }
        synchronized (categories) {
            categories.clear();
            categories.addAll(result);
        }
    }

    private void collect(File file, int depth, Map<String, List<VideoInfo>> byOwner, ICallbackVideoScan callback) {
        if (scanCancelled || file == null) {
            return;
        }
        if (file.isDirectory()) {
            if (depth > MAX_DEPTH) {
                return;
            }
            if (depth == 1 && "Android".equals(file.getName())) {
                // only Android/media holds media of apps that a normal app can read
                File media = new File(file, "media");
                collect(media, depth + 1, byOwner, callback);
                return;
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File c : children) {
                    collect(c, depth + 1, byOwner, callback);
                }
            }
            return;
        }
        scanned++;
        if (!FileKinds.isVideo(file.getName()) || file.length() <= 0) {
            return;
        }
        VideoInfo v = new VideoInfo();
        v.path = file.getAbsolutePath();
        v.playPath = v.path;
        v.iconPath = v.path;
        v.title = file.getName();
        v.size = file.length();
        v.modifyTime = file.lastModified();
        String owner = ownerOf(file);
        List<VideoInfo> list = byOwner.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            byOwner.put(owner, list);
        }
        list.add(v);
        long now = System.currentTimeMillis();
        if (callback != null && now - lastProgress > 150) {
            lastProgress = now;
            callback.onProgress(scanned, byOwner.size(), v.path);
        }
    }

    /** The owner name of a video: a package name when an app folder holds it, else a folder name. */
    public static String ownerOf(File file) {
        String root = FileKinds.storageRoot().getAbsolutePath();
        String path = file.getAbsolutePath();
        String rel = path.startsWith(root + File.separator) ? path.substring(root.length() + 1) : path;
        String[] parts = rel.split("/");
        String lower = rel.toLowerCase(Locale.US);
        if (parts.length > 3 && "Android".equals(parts[0]) && "media".equals(parts[1])) {
            return parts[2];
        }
        if (lower.startsWith("whatsapp/")) {
            return "com.whatsapp";
        }
        if (lower.startsWith("telegram/")) {
            return "org.telegram.messenger";
        }
        if (lower.startsWith("dcim/camera/")) {
            return "Camera";
        }
        if (lower.contains("screenrecord") || lower.contains("screen_record") || lower.contains("screen recordings")) {
            return "Screen recordings";
        }
        if (lower.startsWith("download/")) {
            return "Download";
        }
        if (lower.startsWith("movies/")) {
            return "Movies";
        }
        File parent = file.getParentFile();
        return parent == null || parent.getAbsolutePath().equals(root) ? "Other" : parent.getName();
    }

    @Override
    public void cancelScan() {
        scanCancelled = true;
    }

    @Override
    public List<VideoCategory> getAppVideoList() {
        synchronized (categories) {
            return new ArrayList<>(categories);
        }
    }

    @Override
    public void clear(final List<VideoInfo> list, final ICallbackVideoClear callback) {
        final List<VideoInfo> copy = list == null ? new ArrayList<VideoInfo>() : new ArrayList<>(list);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> removed = new ArrayList<>();
                for (int i = 0; i < copy.size(); i++) {
                    final VideoInfo v = copy.get(i);
                    FileKinds.safeDelete(v.path);
                    if (v.path != null && !new File(v.path).exists()) {
                        removed.add(v.path);
                        forget(v);
                    }
                    final int cur = i + 1;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onProgress(cur, copy.size(), v);
                            }
                        }
                    });
                }
                FileKinds.notifyRemoved(context, removed);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFinished(1);
                        }
                    }
                });
            }
        }, "s_cl-video-clear").start();
    }

    private void forget(VideoInfo v) {
        synchronized (categories) {
            for (int i = categories.size() - 1; i >= 0; i--) {
                VideoCategory c = categories.get(i);
                if (c.videoList != null && c.videoList.remove(v)) {
                    c.totalSize -= v.size;
                    if (c.videoList.isEmpty()) {
                        categories.remove(i);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void destroy() {
        scanCancelled = true;
    }
}
