// Stand-in for the vendor cleaning SDK: the trash engine, done in plain Java on the device's shared storage.
// It walks the storage once and reports what each asked-for category names:
//   32 (items 321) cache folders ("cache", ".cache", ".thumbnails", Android/data/<pkg>/cache),
//   36 (items 362/363) log files and empty folders, 323 temp files (.tmp/.temp/.part/.crdownload, "~$" files),
//   33 leftover folders named like a package that is not installed (top level, Android/data|obb|media),
//   34 .apk installer packages, 35 files over the big-file size (option "bigfile_min_size", default 10 MB).
// Processes (31) and other apps' system caches (322) need rights a normal app lacks: nothing is found for them.
package clear.sdk.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import clear.sdk.FileUtils;

import com.qihoo.cleandroid.sdk.i.trashclear.ICallbackTrashClear;
import com.qihoo.cleandroid.sdk.i.trashclear.ICallbackTrashScan;
import com.qihoo.cleandroid.sdk.i.trashclear.ITrashClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TrashClearImpl implements ITrashClear {
    public static final long DEFAULT_BIG_FILE_SIZE = 10L * 1024 * 1024;
    private static final int MAX_DEPTH = 16;

    private final Context context;
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<String, String> options = new ConcurrentHashMap<>();
    private volatile boolean scanCancelled;
    private volatile boolean clearCancelled;
    private volatile boolean scanning;
    private volatile boolean clearing;

    // per scan
    private Set<Integer> wanted;
    private ICallbackTrashScan callback;
    private long lastProgressTime;
    private int progress;
    private long bigFileSize;
    private final Map<String, Boolean> installedCache = new HashMap<>();
    private boolean canSeeAllPackages;

    public TrashClearImpl(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Lock getLock() {
        return lock;
    }

    @Override
    public void setOption(String key, String value) {
        if (key != null && value != null) {
            options.put(key, value);
        }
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

    /** Runs on the caller's thread (the helper's scan thread). */
    @Override
    public void scan(int type, int[] trashTypes, ICallbackTrashScan cb) {
        scanCancelled = false;
        scanning = true;
        callback = cb;
        wanted = new HashSet<>();
        if (trashTypes != null) {
            for (int t : trashTypes) {
                wanted.add(t);
            }
        }
        bigFileSize = DEFAULT_BIG_FILE_SIZE;
        try {
            String v = options.get("bigfile_min_size");
            if (v != null) {
                bigFileSize = Long.parseLong(v);
            }
        } catch (NumberFormatException ignored) {
        }
        installedCache.clear();
        canSeeAllPackages = canSeeAllPackages();
        progress = 0;
        try {
            if (cb != null) {
                cb.onStart();
            }
            File root = FileKinds.storageRoot();
            File[] top = root == null ? null : root.listFiles();
            if (top != null) {
                for (int i = 0; i < top.length && !scanCancelled; i++) {
                    progress = (int) (i * 100L / top.length);
                    File f = top[i];
                    if (f.isDirectory() && "Android".equals(f.getName())) {
                        walkAndroidDir(f);
                    } else {
                        visit(f, 1, true);
                    }
                }
            }
            if (cb != null && !scanCancelled) {
                cb.onProgress(100, 100, root == null ? "" : root.getAbsolutePath());
                for (int t : new int[]{36, 32, 323, 33, 34, 35}) {
                    if (wanted.contains(t)) {
                        cb.onSingleTaskEnd(t);
                    }
                }
            }
        } catch (Throwable ignored) {
        } finally {
            scanning = false;
        }
        if (cb != null) {
            cb.onFinished(scanCancelled ? 2 : 1);
        }
    }

    /** Android/: app caches under data/<pkg>/cache, leftovers under data|obb|media/<pkg>. */
    private void walkAndroidDir(File android) {
        for (String sub : new String[]{"data", "obb", "media"}) {
            File dir = new File(android, sub);
            File[] pkgs = dir.listFiles();
            if (pkgs == null) {
                continue;
            }
            for (File pkgDir : pkgs) {
                if (scanCancelled) {
                    return;
                }
                if (!pkgDir.isDirectory()) {
                    continue;
                }
                String pkg = pkgDir.getName();
                progress(pkgDir);
                if (isLeftover(pkg)) {
                    if (wanted.contains(33)) {
                        reportLeftover(pkgDir, pkg);
                    }
                    continue;
                }
                if ("data".equals(sub)) {
                    File cache = new File(pkgDir, "cache");
                    if (wanted.contains(32) && cache.isDirectory()) {
                        reportCache(cache, pkg);
                    }
                } else if ("media".equals(sub)) {
                    visit(pkgDir, 2, false);
                }
            }
        }
    }

    private void visit(File file, int depth, boolean topLevel) {
        if (scanCancelled || file == null) {
            return;
        }
        String name = file.getName();
        if (file.isDirectory()) {
            progress(file);
            String lower = name.toLowerCase(Locale.US);
            if (topLevel && isLeftover(name)) {
                if (wanted.contains(33)) {
                    reportLeftover(file, name);
                }
                return;
            }
            if ("cache".equals(lower) || ".cache".equals(lower) || "caches".equals(lower) || ".thumbnails".equals(lower)) {
                if (wanted.contains(32)) {
                    reportCache(file, null);
                }
                return;
            }
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            if (children.length == 0) {
                if (wanted.contains(36) && depth > 1) {
                    TrashInfo info = newInfo(363, file, 0);
                    info.desc = "Empty folder: " + name;
                    info.isSelected = true;
                    info.clearType = 2;
                    found(info);
                }
                return;
            }
            if (depth >= MAX_DEPTH) {
                return;
            }
            for (File child : children) {
                visit(child, depth + 1, false);
            }
            return;
        }
        long len = file.length();
        String ext = FileKinds.extension(name);
        if ("apk".equals(ext)) {
            if (wanted.contains(34)) {
                reportApk(file, len);
            }
        } else if ("log".equals(ext) || "trace".equals(ext)) {
            if (wanted.contains(36)) {
                TrashInfo info = newInfo(362, file, len);
                info.desc = name;
                info.isSelected = true;
                info.clearType = 2;
                found(info);
            }
        } else if ("tmp".equals(ext) || "temp".equals(ext) || "part".equals(ext) || "crdownload".equals(ext) || name.startsWith("~$")) {
            if (wanted.contains(323)) {
                TrashInfo info = newInfo(323, file, len);
                info.desc = name;
                info.isSelected = true;
                info.clearType = 2;
                found(info);
            }
        }
        if (wanted.contains(35) && len >= bigFileSize) {
            TrashInfo info = newInfo(35, file, len);
            info.desc = name;
            info.dataType = FileKinds.kindOf(name);
            info.isSelected = false;
            info.clearType = 1;
            found(info);
        }
    }

    private void reportCache(File dir, String pkg) {
        long size = FileUtils.sizeOf(dir);
        if (size <= 0) {
            return;
        }
        TrashInfo info = newInfo(321, dir, size);
        info.packageName = pkg;
        String label = pkg == null ? null : SystemUtils.getAppName(pkg, pm());
        info.desc = !TextUtils.isEmpty(label) ? label : (pkg != null ? pkg : dir.getParentFile() != null ? dir.getParentFile().getName() + "/" + dir.getName() : dir.getName());
        info.isSelected = true;
        info.clearType = 2;
        found(info);
    }

    private void reportLeftover(File dir, String pkg) {
        long size = FileUtils.sizeOf(dir);
        TrashInfo info = newInfo(33, dir, size);
        info.packageName = pkg;
        info.desc = pkg;
        info.isSelected = true;
        info.clearType = 2;
        found(info);
    }

    private void reportApk(File file, long len) {
        TrashInfo info = newInfo(34, file, len);
        info.bundle.putString("dirPath", file.getParent());
        info.desc = file.getName();
        boolean installed = false;
        boolean broken = true;
        try {
            PackageManager pm = pm();
            PackageInfo pi = pm == null ? null : pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (pi != null) {
                broken = false;
                info.packageName = pi.packageName;
                ApplicationInfo ai = pi.applicationInfo;
                if (ai != null) {
                    ai.sourceDir = file.getAbsolutePath();
                    ai.publicSourceDir = file.getAbsolutePath();
                    CharSequence label = pm.getApplicationLabel(ai);
                    if (!TextUtils.isEmpty(label)) {
                        info.desc = label.toString();
                    }
                }
                installed = isInstalled(pi.packageName);
                info.bundle.putString("versionName", pi.versionName);
            }
        } catch (Throwable ignored) {
        }
        if (info.packageName == null) {
            // A package the PackageManager cannot read: its name may still tell the package
            // (e.g. "com.example.app.apk" or "com.example.app-2.1.apk").
            String base = file.getName().substring(0, file.getName().length() - 4);
            base = base.replaceFirst("(-.*|_\\d.*)$", "");
            if (FileKinds.looksLikePackage(base)) {
                info.packageName = base;
            }
        }
        info.bundle.putBoolean("installed", installed);
        // Packages of apps already installed, and broken packages, are cleaned by default.
        info.isSelected = installed || broken;
        info.clearType = info.isSelected ? 2 : 1;
        found(info);
    }

    private TrashInfo newInfo(int type, File file, long size) {
        TrashInfo info = new TrashInfo();
        info.type = type;
        info.path = file.getAbsolutePath();
        info.size = size;
        info.count = 1;
        info.bundle.putLong("modifyTime", file.lastModified());
        return info;
    }

    private void found(TrashInfo info) {
        if (callback != null && !scanCancelled) {
            if (wanted.contains(35)) {
                // A scan for big files leaves the choice to the user: nothing it finds is
                // pre-selected, so a clear after it deletes only what the app ticks.
                info.isSelected = false;
                info.clearType = 1;
            }
            callback.onFoundItem(info);
        }
    }

    private void progress(File dir) {
        long now = System.currentTimeMillis();
        if (callback != null && now - lastProgressTime > 100) {
            lastProgressTime = now;
            callback.onProgress(progress, 100, dir.getAbsolutePath());
        }
    }

    private PackageManager pm() {
        return context == null ? null : context.getPackageManager();
    }

    /**
     * Leftover folders are only judged when the app can see every installed package (before Android 11,
     * or with QUERY_ALL_PACKAGES); otherwise an installed app's folder could look like a leftover.
     */
    private boolean canSeeAllPackages() {
        if (android.os.Build.VERSION.SDK_INT < 30) {
            return true;
        }
        try {
            return context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ignored) {
        }
        return false;
    }

    private boolean isLeftover(String name) {
        return canSeeAllPackages && FileKinds.looksLikePackage(name) && !isInstalled(name);
    }

    private boolean isInstalled(String pkg) {
        Boolean cached = installedCache.get(pkg);
        if (cached == null) {
            cached = SystemUtils.isInstalled(pkg, pm()) || (context != null && pkg.equals(context.getPackageName()));
            installedCache.put(pkg, cached);
        }
        return cached;
    }

    /** Runs on the caller's thread (the helper's clear thread): deletes each item (or each child of a group). */
    @Override
    public void clearByTrashInfo(List<TrashInfo> list, ICallbackTrashClear cb) {
        clearCancelled = false;
        clearing = true;
        List<String> removed = new ArrayList<>();
        try {
            if (cb != null) {
                cb.onStart();
            }
            int max = list == null ? 0 : list.size();
            for (int i = 0; i < max && !clearCancelled; i++) {
                TrashInfo info = list.get(i);
                ArrayList<TrashInfo> sub = info.bundle.getParcelableArrayList("subList");
                long freed = 0;
                if (sub != null && !sub.isEmpty()) {
                    for (TrashInfo child : sub) {
                        freed += deleteOne(child, removed);
                    }
                } else {
                    freed += deleteOne(info, removed);
                }
                info.bundle.putLong("freedSize", freed);
                if (cb != null) {
                    cb.onProgress(i + 1, max, info);
                }
            }
        } finally {
            clearing = false;
        }
        FileKinds.notifyRemoved(context, removed);
        if (cb != null) {
            cb.onFinished(clearCancelled ? 2 : 1);
        }
    }

    private long deleteOne(TrashInfo info, List<String> removed) {
        if (info == null || info.path == null || info.type == 31 || info.type == 322) {
            return 0;
        }
        long freed = FileKinds.safeDelete(info.path);
        if (!new File(info.path).exists()) {
            removed.add(info.path);
        }
        return freed;
    }
}
