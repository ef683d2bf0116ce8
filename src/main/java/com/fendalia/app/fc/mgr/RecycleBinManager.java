/*
 * Keeps a photo recycle bin on external storage: each file is moved into a hidden folder with a
 * database row, listed in day groups, then restored or purged. moveToRecycleBin does the move and
 * insert, and installDeleteHook points the shared file-deletion hook at it. scan loads every row
 * on a background thread, purges rows older than seven days along with their files, and fills
 * groups, recycleList and remainCount. restoreOrDeleteSelected relies on those being filled and
 * works through the selected items. Listeners hear of progress through their UiCallback methods.
 */
package com.fendalia.app.fc.mgr;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;

import com.ludashi.clean.R;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.DateFormatter;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.FileDeleter;
import com.mellenex.support.FileUtils;
import com.mellenex.support.PermissionChecker;
import com.mellenex.support.RecycleBinEntity;
import com.mellenex.support.RecycleGroup;
import com.fendalia.app.stg.db.AppDatabase;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;

public class RecycleBinManager {
    private static final String TAG = "TAG_RecycleBinMgr";

    /**
     * Created lazily by getInstance; BinDeleter reaches the manager only through that method.
     */
    public static RecycleBinManager instance;

    /**
     * Sum of fileSize over selected items, set by updateSelectionTotals.
     */
    public long totalSize;
    /**
     * Rows still in the bin. scan sets it from the loaded list, then it drops by one for each
     * expired or handled item.
     */
    public int remainCount;
    /**
     * Copy-on-write, so listeners can read the groups while background work adds or removes them.
     */
    public final CopyOnWriteArrayList<RecycleGroup> groups = new CopyOnWriteArrayList<>();
    public int selectCount;
    public final CopyOnWriteArrayList<IPhotoSimilar.UiCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null until the first scan has loaded rows from the database.
     */
    public List<RecycleBinEntity> recycleList;
    /**
     * True while a restore or delete pass runs. Setting it false from elsewhere makes the pass
     * return after its current item; the delayed task clears it once a pass completes.
     */
    public boolean stopRequested = false;

    /**
     * Builds <external storage>/.easy_clean_do_not_delete_me/db_files/recycle_db with the platform
     * separator.
     */
    public static String getRecycleDbPath() {
        final StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        final String sep = File.separator;
        builder.append(sep).append(".easy_clean_do_not_delete_me").append(sep).append("db_files");
        builder.append(sep).append("recycle_db");
        return builder.toString();
    }

    /** Folder the recycled photos are kept in: <external storage>/.easy_clean_do_not_delete_me/recycle_files. */
    public static String getRecycleFilesDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + ".easy_clean_do_not_delete_me" + File.separator + "recycle_files";
    }

    /**
     * Moves a photo into the recycle bin: the file goes to the bin folder and an entry is added
     * to the database. Returns false, leaving the photo in place, when it cannot be moved.
     */
    public final boolean moveToRecycleBin(File file) {
        // A null file returns false. A path that is not a regular file returns true only when
        // nothing exists there, so a missing file counts as already deleted, while a directory
        // fails.
        if (file == null || !file.isFile()) {
            return file != null && !file.exists();
        }
        File dir = new File(getRecycleFilesDir());
        // The .nomedia marker is made only when this call created the folder, which keeps the
        // bin's images out of media scans; any failure to create it is ignored.
        if (!dir.exists() && dir.mkdirs()) {
            try {
                new File(dir, ".nomedia").createNewFile();
            } catch (Exception ignored) {
            }
        }
        long now = System.currentTimeMillis();
        // The size is read before the move, because afterwards the source path no longer holds the
        // file.
        long size = file.length();
        // The time prefix keeps same-named photos apart, so a.jpg moved at time 12345 becomes
        // 12345_a.jpg.
        File target = new File(dir, now + "_" + file.getName());
        if (!FileUtils.moveFile(file.getAbsolutePath(), target.getAbsolutePath())) {
            return false;
        }
        RecycleBinEntity entity = new RecycleBinEntity();
        entity.originPath = file.getAbsolutePath();
        entity.recycleBinPath = target.getAbsolutePath();
        entity.originName = file.getName();
        entity.deleteTime = now;
        entity.fileSize = size;
        try {
            AppDatabase.getDatabase(AppContextHolder.appContext).getRecycleBinDao().insert(entity);
        } catch (RuntimeException e) {
            // Without its entry the photo could not be found again, so it goes back.
            FileUtils.moveFile(target.getAbsolutePath(), file.getAbsolutePath());
            Logger.debugJoined(TAG, "insert recycle entry failed " + e);
            return false;
        }
        return true;
    }

    /** Makes the photo SDK's deletions go into the recycle bin. */
    public static void installDeleteHook() {
        // Replaces whatever deleter the shared static field held before.
        ErrorHandler.fileDeleter = new BinDeleter();
    }

    /** FileDeleter that moves photos into the recycle bin instead of deleting them. */
    public static class BinDeleter implements FileDeleter {
        @Override
        public boolean delete(File file) {
            return getInstance().moveToRecycleBin(file);
        }
    }

    /**
     * The second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static RecycleBinManager getInstance() {
        if (instance == null) {
            synchronized (RecycleBinManager.class) {
                if (instance == null) {
                    instance = new RecycleBinManager();
                }
            }
        }
        return instance;
    }

    /**
     * Recounts from zero across every group, adding one and the item's fileSize for each selected
     * item. For example, two selected items of 100 and 250 give a selectCount of 2 and a totalSize
     * of 350.
     */
    public final void updateSelectionTotals() {
        selectCount = 0;
        totalSize = 0L;
        for (int i = 0; i < groups.size(); i++) {
            final RecycleGroup temp = groups.get(i);
            for (int k = 0; k < temp.items.size(); k++) {
                final RecycleBinEntity item = temp.items.get(k);

                if (item.isSelected) {
                    selectCount++;
                    totalSize += item.fileSize;
                    Logger.debugJoined(TAG, "totalSize = " + totalSize + "  select count = " + selectCount);
                }
            }

        }
    }

    /**
     * Calls onScanCancelled on each non-null listener, on the calling thread.
     */
    public final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            final IPhotoSimilar.UiCallback callback = listeners.get(i);
            if (callback != null) {
                callback.onScanCancelled();
            }
        }
    }

    /**
     * Restore moves recycleBinPath to originPath; delete removes the file at recycleBinPath. Each
     * handled item leaves recycleList, the database and its group, and remainCount and selectCount
     * each drop by one.
     */
    public final void restoreOrDeleteSelected(boolean isRestore) {
        // All the work runs on a background thread, so the method returns before any file is
        // touched.
        ThreadUtils.runInBackground(() -> {
            try {
                stopRequested = true;
                for (int i = 0; i < groups.size(); i++) {
                    final RecycleGroup temp = groups.get(i);

                    for (int j = 0; j < temp.items.size(); j++) {
                        Iterator<RecycleBinEntity> iterator = temp.items.iterator();
                        while (iterator.hasNext()) {
                            final RecycleBinEntity item = iterator.next();
                            if (item.isSelected) {
                                if (isRestore) {
                                    // A failed restore leaves the item in the bin, in the database
                                    // and in its group.
                                    if (!FileUtils.moveFile(item.recycleBinPath, item.originPath)) {
                                        Logger.debugJoined(TAG, "recover failed : " + item.originPath);
                                        continue;
                                    }
                                    Logger.debugJoined(TAG, "recover to : " + item.originPath);
                                } else  {
                                    // After a delete, the row and the list entries are removed
                                    // whatever deleteFile reports.
                                    FileUtils.deleteFile(item.recycleBinPath);
                                    Logger.debugJoined(TAG, "delete : " + item.originName);
                                }

                                // recycleList must already have been filled by scan.
                                recycleList.remove(item);
                                AppDatabase.getDatabase(AppContextHolder.appContext).getRecycleBinDao().delete(item);

                                // Removing through the iterator lets the group's list shrink while
                                // it is being walked.
                                iterator.remove();
                                remainCount--;
                                selectCount--;

                                Logger.debugJoined(TAG, "remain count = " + remainCount + "  select count = " + selectCount);
                            }
                            // 外部停止时中断处理
                            if (!stopRequested) {
                                Logger.debugJoined(TAG, "停止了 ");
                                return;
                            }
                        }
                    }
                }

                // Groups left with no items are dropped; the copy-on-write list allows removal
                // here because the loop walks a snapshot.
                for (RecycleGroup temp : groups) {
                    if (temp.items.size() <= 0) {
                        groups.remove(temp);
                    }
                }
                // After one second this clears stopRequested and calls onScanningChanged(true) on
                // each non-null listener.
                ThreadUtils.postDelayed(1000L, () -> {
                    stopRequested = false;
                    for (int i = 0; i < listeners.size(); i++) {
                        final IPhotoSimilar.UiCallback callback = listeners.get(i);
                        if (callback != null) {
                            callback.onScanningChanged(true);
                        }
                    }
                });
            } catch (SQLiteCantOpenDatabaseException e) {
                // If the database cannot be opened, the pass ends with this log line, and items
                // already handled stay handled.
                Logger.debugJoined(TAG, "run: catch 3");
            }
        });
    }

    public final void scan() {
        // Without storage permission nothing is scanned and no listener is called.
        if (!PermissionChecker.hasStoragePermission()) {
            Logger.debugJoined(TAG, "startScan: no storage permission not scan");
            return;
        }

        // onScanStarted runs on the caller's thread before the background work begins.
        for (int i = 0; i < listeners.size(); i++) {
            final IPhotoSimilar.UiCallback callback = listeners.get(i);
            if (callback != null) {
                callback.onScanStarted();
            }
        }

        ThreadUtils.runInBackground(() -> {
            try {
                // Groups are cleared first so the rebuilt list holds only this scan's groups.
                groups.clear();

                recycleList = AppDatabase.getDatabase(AppContextHolder.appContext).getRecycleBinDao().getAll();

                // Taken before expired rows are removed, then lowered once for each expired one.
                remainCount = recycleList.size();
                Logger.debugJoined(TAG, "scan finish imgCount = " + remainCount);

                // Items share a group when their formatted delete date, plus "_0", is the same.
                // The LinkedHashMap keeps groups in the order their key first appears in
                // recycleList.
                final Map<String, RecycleGroup> tempMap = new LinkedHashMap<>();
                Iterator<RecycleBinEntity> iterator = recycleList.iterator();
                while (iterator.hasNext()) {
                    final RecycleBinEntity item = iterator.next();
                    final String dateKey = DateFormatter.formatDate(item.deleteTime) + "_" + 0;
                    RecycleGroup groupItem = tempMap.get(dateKey);
                    groupItem = tempMap.get(dateKey);
                    if (groupItem == null) {
                        groupItem = new RecycleGroup();
                    }

                    List<RecycleBinEntity> mediaList = groupItem.items;
                    if (mediaList == null) {
                        mediaList = new ArrayList<>();
                    }

                    // 七天后删除，到现在时间戳的差值
                    long dur = (86400000 * 7) - (System.currentTimeMillis() - item.deleteTime);
                    long temp = dur / 1000 / 60 / 60 / 24;
                    String day = temp <= 0 ? "<1" : String.valueOf(temp);
                    final String dateText = AppContextHolder.appContext.getString(R.string.txt_days, day);

                    // 如果差值小于等于0，说明应该到了应该删除的时候了，直接删除
                    if (dur <= 0) {
                        // An expired item leaves recycleList, the bin folder and the database, and
                        // never reaches a group.
                        Logger.debugJoined(TAG, "delete expire picture : " + item.originName);
                        remainCount--;
                        iterator.remove();
                        FileUtils.deleteFile(item.recycleBinPath);
                        // 删除数据库
                        AppDatabase.getDatabase(AppContextHolder.appContext).getRecycleBinDao().delete(item);
                        continue;
                    }
                    // Each item added overwrites title and date, so a group shows the values of
                    // its last item.
                    groupItem.title = dateText;
                    mediaList.add(item);
                    groupItem.date = item.deleteTime;
                    groupItem.items = mediaList;
                    tempMap.put(dateKey, groupItem);
                }

                for (final String key : tempMap.keySet()) {
                    RecycleGroup viewModel = tempMap.get(key);
                    groups.add(viewModel);
                }
                // onScanFinished is posted to the main thread only after groups holds every group.
                ThreadUtils.runOnMainThread(() -> {
                    for (int i = 0; i < listeners.size(); i++) {
                        final IPhotoSimilar.UiCallback callback = listeners.get(i);
                        if (callback != null) {
                            callback.onScanFinished();
                        }
                    }
                });
            } catch (SQLiteCantOpenDatabaseException e) {
                // When this catch is reached, groups stays empty and onScanFinished is never
                // called.
                Logger.debugJoined(TAG, "run: catch 2");
            }
        });
    }
}
