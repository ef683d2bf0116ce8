// Stand-in for the vendor cleaning SDK: the duplicate-file finder in plain Java. It walks the shared storage
// (of Android/ only media/; no hidden files or folders), buckets files by size, then by the MD5 of their content; each bucket
// of two or more identical files is a group. Scan and delete run on a background thread; the callbacks
// arrive on the main thread.
package clear.sdk.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileScanParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepeatFileClearImpl implements IRepeatFileClear {
    private static final int MAX_DEPTH = 16;
    private static RepeatFileClearImpl instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, RepeatFileGroup> groups = Collections.synchronizedMap(new LinkedHashMap<String, RepeatFileGroup>());
    private volatile boolean scanning;
    private volatile boolean clearing;
    private volatile boolean scanCancelled;
    private volatile boolean clearCancelled;
    private long lastProgress;

    public RepeatFileClearImpl(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RepeatFileClearImpl getInstance(Context context) {
        if (instance == null) {
            instance = new RepeatFileClearImpl(context);
        }
        return instance;
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public boolean isClearing() {
        return clearing;
    }

    @Override
    public Map<String, RepeatFileGroup> getRepeatFileGroups() {
        return groups;
    }

    @Override
    public void cancelScan() {
        scanCancelled = true;
    }

    @Override
    public void cancelClear() {
        clearCancelled = true;
    }

    @Override
    public void destroy() {
        scanCancelled = true;
        clearCancelled = true;
    }

    @Override
    public void scan(final RepeatFileScanParam param, final ICallbackRepeatFileScan callback) {
        if (scanning) {
            return;
        }
        scanning = true;
        scanCancelled = false;
        groups.clear();
        post(new Runnable() {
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
                try {
                    doScan(param == null ? 1 : Math.max(1, param.getMinFileSize()), callback);
                } catch (Throwable ignored) {
                } finally {
                    scanning = false;
                }
                final int result = scanCancelled ? 2 : 1;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFinished(result);
                        }
                    }
                });
            }
        }, "s_cl-repeat-scan").start();
    }

    /** Finds the groups and reports each one; public so tests can run it on their own thread. */
    public void doScan(long minSize, final ICallbackRepeatFileScan callback) {
        Map<Long, List<File>> bySize = new HashMap<>();
        File root = FileKinds.storageRoot();
        File[] top = root == null ? null : root.listFiles();
        if (top != null) {
            for (int i = 0; i < top.length && !scanCancelled; i++) {
                File f = top[i];
                if (f.getName().startsWith(".")) {
                    continue;
                }
                // Under Android/ only media/ holds user files (e.g. WhatsApp's pictures).
                File dir = "Android".equals(f.getName()) ? new File(f, "media") : f;
                collect(dir, 1, minSize, bySize, (int) (i * 50L / top.length), callback);
            }
        }
        int buckets = 0;
        for (List<File> list : bySize.values()) {
            if (list.size() > 1) {
                buckets++;
            }
        }
        int done = 0;
        for (Map.Entry<Long, List<File>> e : bySize.entrySet()) {
            if (scanCancelled) {
                return;
            }
            List<File> files = e.getValue();
            if (files.size() < 2) {
                continue;
            }
            done++;
            Map<String, List<File>> byHash = new LinkedHashMap<>();
            for (File f : files) {
                String md5 = md5(f);
                if (md5 == null) {
                    continue;
                }
                List<File> same = byHash.get(md5);
                if (same == null) {
                    same = new ArrayList<>();
                    byHash.put(md5, same);
                }
                same.add(f);
            }
            for (Map.Entry<String, List<File>> h : byHash.entrySet()) {
                if (h.getValue().size() < 2) {
                    continue;
                }
                final RepeatFileGroup group = new RepeatFileGroup();
                group.md5 = h.getKey();
                group.fileSize = e.getKey();
                for (File f : h.getValue()) {
                    RepeatFileInfo info = new RepeatFileInfo();
                    info.path = f.getParent();
                    info.filename = f.getName();
                    info.size = f.length();
                    info.modifyTime = f.lastModified();
                    info.md5 = group.md5;
                    info.isSelected = false;
                    group.repeatFileList.add(info);
                }
                group.totalCount = group.repeatFileList.size();
                group.totalSize = group.fileSize * group.totalCount;
                groups.put(group.md5, group);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFoundItem(group);
                        }
                    }
                });
            }
            progress(50 + done * 50 / Math.max(1, buckets), files.get(0).getAbsolutePath(), callback, false);
        }
        progress(100, root == null ? "" : root.getAbsolutePath(), callback, true);
    }

    private void collect(File file, int depth, long minSize, Map<Long, List<File>> bySize, int percent, ICallbackRepeatFileScan callback) {
        if (scanCancelled) {
            return;
        }
        if (file.isDirectory()) {
            if (depth > MAX_DEPTH || file.getName().startsWith(".")) {
                return;
            }
            progress(percent, file.getAbsolutePath(), callback, false);
            File[] children = file.listFiles();
            if (children != null) {
                for (File c : children) {
                    collect(c, depth + 1, minSize, bySize, percent, callback);
                }
            }
            return;
        }
        long len = file.length();
        if (len < minSize || file.getName().startsWith(".")) {
            return;
        }
        List<File> list = bySize.get(len);
        if (list == null) {
            list = new ArrayList<>(2);
            bySize.put(len, list);
        }
        list.add(file);
    }

    private void progress(final int percent, final String path, final ICallbackRepeatFileScan callback, boolean force) {
        long now = System.currentTimeMillis();
        if (callback == null || (!force && now - lastProgress < 150)) {
            return;
        }
        lastProgress = now;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(percent, path);
            }
        });
    }

    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public void clear(final List<RepeatFileInfo> list, final ICallbackRepeatFileClear callback) {
        clearing = true;
        clearCancelled = false;
        final List<RepeatFileInfo> copy = list == null ? new ArrayList<RepeatFileInfo>() : new ArrayList<>(list);
        post(new Runnable() {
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
                try {
                    for (int i = 0; i < copy.size() && !clearCancelled; i++) {
                        final RepeatFileInfo info = copy.get(i);
                        String full = info.path + File.separator + info.filename;
                        FileKinds.safeDelete(full);
                        if (!new File(full).exists()) {
                            removed.add(full);
                            forget(info);
                        }
                        final int cur = i + 1;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onProgress(cur, copy.size(), info);
                                }
                            }
                        });
                    }
                } finally {
                    clearing = false;
                }
                FileKinds.notifyRemoved(context, removed);
                final int result = clearCancelled ? 2 : 1;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFinished(result);
                        }
                    }
                });
            }
        }, "s_cl-repeat-clear").start();
    }

    /** Drops a deleted copy from its group, and the group once fewer than two copies remain. */
    private void forget(RepeatFileInfo info) {
        synchronized (groups) {
            Iterator<Map.Entry<String, RepeatFileGroup>> it = groups.entrySet().iterator();
            while (it.hasNext()) {
                RepeatFileGroup g = it.next().getValue();
                if (g.repeatFileList.remove(info)) {
                    g.totalCount = g.repeatFileList.size();
                    g.totalSize = g.fileSize * g.totalCount;
                    if (g.totalCount < 2) {
                        it.remove();
                    }
                    return;
                }
            }
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
