/*
 * Runs photo-similarity scans through a native assist object and keeps the results in memory as
 * categories of groups of items, with selection and deletion built on top. Most public calls only
 * post a numbered message to a handler on a dedicated scan thread. Scanning, merging found groups,
 * selection and file deletion therefore run one at a time on that thread, and a dispatcher
 * re-posts listener events to the main looper. Message 1 first tries to replay a checksummed cache
 * file for the current options and otherwise starts a native query. Found groups arrive as message
 * 12, and message 5 may save them back to a cache file.
 */
package pritania.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mellenex.support.AppLog;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ProcessLock;
import com.mellenex.support.HashMapFiller;
import com.mellenex.support.ImageBucketLoader;
import com.mellenex.support.MediaFileUtils;
import com.mellenex.support.PhotoGroup;
import com.mellenex.support.PhotoSimilarItem;
import com.mellenex.support.StorageUtils;
import com.mellenex.support.StreamCloser;
import com.mellenex.support.SpanUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import pritania.sdk.api.IPhotoSimilar;
import pritania.sdk.entry.PhotoSimilarCategory;
import pritania.sdk.jni.PhotoSimilarAssist;

/**
 * Results, selection state and scan flags live in fields of this object and are read and changed
 * mostly on the scan thread. The public API methods near the end only set a flag or post a
 * message, apart from the getters.
 */
public class PhotoSimilarImpl implements IPhotoSimilar {
    /**
     * Set true by destroyInternal just before it queues the teardown message, and cleared by
     * stopNativeScan once the assist has stopped. While it is true, queryAllPhotos and
     * scanNewPhotos sleep in 500 ms steps for at most 5000 ms before going on. Because the field
     * is static, this wait also applies to a scan started on another instance.
     */
    public static volatile boolean nativeStopping;
    /**
     * destroyInternal sends it as the obj of the teardown message and then sets it to null once
     * the call count reaches zero.
     */
    public static PhotoSimilarImpl instance;
    /**
     * destroyInternal decrements it under singletonLock, and teardown runs only on the call that
     * brings it to exactly zero.
     */
    public static int singletonCallCount;
    public static final Object singletonLock = new Object();
    /**
     * Holds the cache state for the current thread. tryUseCache, clearThreadCache, the finish
     * message and group handling through message 12 all run on the scan thread, so they share one
     * PhotoSimilarCache. On any other thread get() returns whatever that thread set, normally
     * null.
     */
    public static final ThreadLocal<PhotoSimilarCache> threadScanState = new ThreadLocal<>();
    /**
     * Holds one PhotoSimilarCategory per similarity type value, created on demand by
     * findOrCreateCategory. Every loop over the whole list in this class runs inside synchronized
     * (categories).
     */
    public final List<PhotoSimilarCategory> categories = HashMapFiller.newSynchronizedList();
    /**
     * updateProgress writes these four values when the assist reports progress. The one-second
     * tick on the scan thread reads them and passes them to onProgress. They are volatile, so the
     * reader sees fresh values without taking a lock.
     */
    public volatile int progress = 0;
    public volatile int totalCount = 0;
    public volatile int processedCount = 0;
    public volatile long timeRemaining = 0L;
    public final ScanCallbackDispatcher callbackDispatcher = new ScanCallbackDispatcher();
    /**
     * Stays true from startScanInternal until onComplete, the no-path fallback or destroyInternal.
     * It gates the progress tick and the category-update callback.
     */
    public volatile boolean working = false;
    /**
     * Set together with working at scan start and left true after the scan ends. A later
     * non-forced startScan then only replays the start and finish callbacks and runs no new scan.
     */
    public volatile boolean scanned = false;
    /**
     * Records whether a cache file for the current option existed when the scan started.
     * updateProgress uses it to estimate 100 ms per remaining item instead of 1200 ms.
     */
    public volatile boolean hasCacheFile = false;
    /**
     * destroyInternal sets it. Each dispatcher runnable checks it before every listener call and
     * stops once it is true, and the progress tick stops rescheduling itself.
     */
    public boolean stopping = false;
    /**
     * Message 19 sets it and startScanInternal clears it. While it is true, a successful finish
     * writes no cache file.
     */
    public volatile boolean paused = false;
    /**
     * These two lists are scratch space for the group being merged. onGroupFound clears both at
     * its start, then fills pendingItems with the group's new items and selectedItems with any
     * MORE_SHOOTING items it auto-selects. resetState empties them as well.
     */
    public final CopyOnWriteArrayList<PhotoSimilarItem> pendingItems = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<PhotoSimilarItem> selectedItems = new CopyOnWriteArrayList<>();
    public IPhotoSimilar.ScanOption option = new IPhotoSimilar.ScanOption();
    /**
     * Supplies an increasing number, starting at 0, to each new group of a type that is not merged
     * into a shared group. resetState does not reset it, so the numbers keep rising across
     * rescans.
     */
    public final AtomicInteger groupIdGenerator = new AtomicInteger(0);
    /**
     * tryUseCache reads a cache file only when both this flag and ErrorHandler.cacheEnabled are
     * true. If this flag is false and a non-forced scan starts, an existing cache file for the
     * options is deleted instead of read.
     */
    public boolean useCache = false;
    /**
     * Gives the maximum distance, in milliseconds and in either direction, between a cache file's
     * save time and the current clock. The default of 600000 ms is ten minutes.
     */
    public long cacheExpireTime = 600000L;
    /**
     * Passed unchanged, together with scanStartTime, to the FileWriteTask that saves results when
     * a scan finishes.
     */
    public long cacheOccurTime = 1L;
    /**
     * Message 1 sets it just before a native query starts, destroyInternal resets it to 0, and the
     * finish message passes it to FileWriteTask.
     */
    public long scanStartTime = 0L;
    public final Context context;
    public final AssistCallback assistCallback;
    /**
     * Replaced on a forced rescan and set to null by stopNativeScan. When it is null, the query
     * methods end the scan at once through their fallback path.
     */
    public PhotoSimilarAssist assist;
    public final HandlerThread scanThread;
    public final ScanMessageHandler messageHandler;

    public PhotoSimilarImpl(Context context) {
        this.context = context;
        PhotoSimilarAssist.tryLoadNativeLib(context);
        this.assistCallback = new AssistCallback();
        this.assist = new PhotoSimilarAssist(context, this.assistCallback);
        this.stopping = false;
        this.progress = 0;
        this.scanThread = new ScanThread();
        // HandlerThread.getLooper returns null for a thread that has not started, and otherwise
        // waits until the looper is prepared. The thread must therefore be started before the
        // handler is built on its looper.
        this.scanThread.start();
        this.messageHandler = new ScanMessageHandler(this.scanThread.getLooper());
        AppLog.log(2, "PhotoSimilarImpl create !");
    }

    /**
     * Discards the calling thread's cache state. It stops any fast-scan replay worker, empties the
     * collected groups under the process file lock and removes the thread-local, so the next scan
     * starts from an empty state. Exceptions while stopping the worker are swallowed so that the
     * clearing steps still run.
     */
    public static void clearThreadCache() {
        PhotoSimilarCache state = threadScanState.get();
        if (state != null) {
            try {
                if (state.workerHandler != null) {
                    // Removes the start message that tryUseCache posts to the worker, so a replay
                    // that has not begun is cancelled.
                    state.workerHandler.removeMessages(1);
                }
                if (state.workerThread != null) {
                    state.workerThread.quit();
                }
            } catch (Throwable th) {
            }
            // The pending list is cleared under fileLock, the same lock onGroupFound and
            // tryUseCache hold while they touch it. Resetting dirty to false lets the state
            // collect groups again if it is still referenced.
            state.progressListener = null;
            ProcessLock fileLockHolderACQUIRE = PhotoSimilarCache.fileLock;
            state.acquireLock(fileLockHolderACQUIRE);
            state.pending.clear();
            state.dirty = false;
            PhotoSimilarCache.releaseLock(fileLockHolderACQUIRE);
        }
        threadScanState.remove();
    }

    /**
     * Empties every category before removing it from the list. A caller that still holds a
     * category object, for example one taken from getAllCategoryList, then sees it empty rather
     * than stale. If emptying fails, the error is reported and the two item lists below are still
     * cleared.
     */
    public final void resetState() {
        this.progress = 0;
        this.processedCount = 0;
        try {
            synchronized (this.categories) {
                for (PhotoSimilarCategory category : this.categories) {
                    if (category != null) {
                        category.count = 0;
                        category.selectedCount = 0;
                        category.isSelectAll = false;
                        category.isSelectAllDirty = Boolean.FALSE;
                        category.groupList.clear();
                        category.groupInfos.clear();
                        category.totalSize = 0L;
                    }
                }
                this.categories.clear();
            }
        } catch (Throwable th) {
            ErrorHandler.report(this.context, 65535, 4, th);
        }
        this.selectedItems.clear();
        this.pendingItems.clear();
    }

    /**
     * Merges one native result group into the category for its type. In order, it records the
     * group for the cache, applies the option's type filter, builds or reuses a PhotoGroup,
     * converts and preselects items, recounts selection, stores the group, refreshes the category
     * totals and posts a UI update.
     */
    public final void onGroupFound(PhotoSimilarAssist.SimilarGroup result) {
        if (result.items.size() <= 0) {
            AppLog.warn("error has no group item !");
            return;
        }
        // Groups are recorded for a later cache write only while dirty is false. tryUseCache sets
        // dirty once a cache file has loaded, which stops collection from then on.
        PhotoSimilarCache state = threadScanState.get();
        if (state != null && !state.dirty) {
            ProcessLock lock = null;
            try {
                lock = PhotoSimilarCache.fileLock;
                state.acquireLock(lock);
                state.pending.add(result);
            } catch (Throwable th) {
            }
            PhotoSimilarCache.releaseLock(lock);
        }
        int id = result.groupId;
        int index = result.groupIndex;
        IPhotoSimilar.SimilarType similarType = IPhotoSimilar.SimilarType.fromValue(result.type);
        // The group has already been added to the cache state before this type filter runs. The
        // cache therefore keeps every type the native side reported, while memory keeps only the
        // requested types when otherItems is non-empty.
        if (this.option != null && !this.option.otherItems.isEmpty() && !this.option.otherItems.contains(similarType)) {
            return;
        }
        ArrayList<PhotoSimilarAssist.SimilarGroup.Item> items = result.items;
        PhotoSimilarCategory joinCategory = findOrCreateCategory(similarType.typeValue);
        // Results of type values 7, 6, 4 and 5 all go into the category's first group. Only the
        // first such result creates a group, using the native id and index. Every other type gets
        // a new group whose second argument comes from groupIdGenerator.
        boolean isMoreShoot = similarType.typeValue == 7 || similarType.typeValue == 6 || similarType.typeValue == 4 || similarType.typeValue == 5;
        PhotoGroup groupInfo = isMoreShoot ? joinCategory.groupList.size() > 0 ? (PhotoGroup) joinCategory.groupList.get(0) : new PhotoGroup(id, index, similarType, items.get(0).time, result.flags) : new PhotoGroup(id, this.groupIdGenerator.getAndIncrement(), similarType, items.get(0).time, result.flags);
        // The scratch lists are cleared per group, so after this call they hold only this group's
        // items.
        this.pendingItems.clear();
        this.selectedItems.clear();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            PhotoSimilarAssist.SimilarGroup.Item resultItem = items.get(i);
            String path = resultItem.path;
            // Items with an empty path are skipped. The loop index i still counts them, so the
            // isBest comparison below uses positions in the native result, not in the kept list.
            if (!TextUtils.isEmpty(path)) {
                PhotoSimilarItem item = new PhotoSimilarItem();
                // Collapses doubled slashes, so /sdcard//DCIM/a.jpg becomes /sdcard/DCIM/a.jpg.
                // deleteItemsWithPath later compares these paths as strings, so the normalized
                // form matters.
                item.imagePath = path.replace("//", "/");
                item.groupId = groupInfo.groupId;
                item.similarType = groupInfo.similarType;
                item.imageTimeMill = groupInfo.time;
                item.fileSize = resultItem.size;
                // Marks the item at the group's bestIndex as best. For example, with bestIndex 0,
                // only the first item of the native result is best.
                item.isBest = i == groupInfo.bestIndex;
                if (item.similarType == IPhotoSimilar.SimilarType.DARK_BRIGHT) {
                    item.flags = resultItem.flags;
                }
                // For MORE_SHOOTING items, when isSelectAllDirty was set through
                // selectMoreShooting, each new non-best item arrives already selected and is added
                // to selectedItems. Otherwise the item's selected flag is not set here.
                if (item.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
                    if (joinCategory.isSelectAllDirty) {
                        boolean selected = !item.isBest;
                        item.selected = selected;
                        if (selected) {
                            this.selectedItems.add(item);
                        }
                    }
                } else {
                    // Other types copy the group's current selectAll value, so items added to an
                    // existing group follow its state.
                    item.selected = groupInfo.selectAll;
                }
                this.pendingItems.add(item);
            }
        }
        CopyOnWriteArrayList<PhotoSimilarItem> itemList = this.pendingItems;
        // The recount covers the whole group, including items merged into it earlier. For example,
        // three items with only the best one unselected give selectedCount 2 and selectAll false.
        if (itemList != null && itemList.size() > 0) {
            groupInfo.items.addAll(itemList);
            boolean isAllSelected = true;
            int groupSelectCount = 0;
            Iterator<PhotoSimilarItem> it = groupInfo.items.iterator();
            while (it.hasNext()) {
                PhotoSimilarItem similarItem = it.next();
                if (similarItem.selected) {
                    groupSelectCount++;
                } else {
                    isAllSelected = false;
                }
            }
            groupInfo.selectAll = isAllSelected;
            groupInfo.selectedCount = groupSelectCount;
        }
        PhotoSimilarCategory similarCategory = findOrCreateCategory(groupInfo.similarType.typeValue);
        // Only groups with at least one item are stored, keyed by groupId, so a reused group is
        // simply put again under the same key. The category's lockObject guards this map update
        // and the re-sort.
        synchronized (similarCategory.lockObject) {
            if (groupInfo.items.size() >= 1) {
                similarCategory.groupInfos.put(groupInfo.groupId, groupInfo);
                similarCategory.sortGroups();
            }
        }
        // The totals are rebuilt before message 3 is queued, so the listener reads up-to-date
        // counts. arg1 carries the type value, which the handler turns back into a SimilarType.
        refreshCategory(similarCategory.similarType);
        Message message = this.messageHandler.obtainMessage(3);
        message.arg1 = similarType.typeValue;
        this.messageHandler.sendMessage(message);
    }

    /**
     * Searches the list by type value while holding the list lock. On a miss it creates and
     * appends an empty category, so this method never returns null, and any type that is looked up
     * becomes an entry that getAllCategoryList returns.
     */
    public final PhotoSimilarCategory findOrCreateCategory(int typeValue) {
        synchronized (this.categories) {
            for (PhotoSimilarCategory category : this.categories) {
                if (category != null && category.similarType.typeValue == typeValue) {
                    return category;
                }
            }
            IPhotoSimilar.SimilarType similarType = IPhotoSimilar.SimilarType.fromValue(typeValue);
            PhotoSimilarCategory category = new PhotoSimilarCategory(similarType);
            this.categories.add(category);
            return category;
        }
    }

    /**
     * Runs on the scan thread from message 1 and starts a full native query for the current
     * option. The result comes back later through AssistCallback, not as a return value.
     */
    public final void queryAllPhotos() {
        AppLog.log(1, "queryAll isWorking:" + this.working + " isNativeStopping:" + nativeStopping);
        int i = 0;
        // Sleeps in 500 ms steps, at most ten times, while a native teardown is flagged, then
        // carries on whether or not the flag has cleared.
        while (nativeStopping && i < 5000) {
            SystemClock.sleep(500L);
            i += 500;
        }
        // Builds the path list first. An empty string sends the scan into the immediate-finish
        // fallback below.
        String paths = buildScanPaths();
        if (this.assist != null && !TextUtils.isEmpty(paths)) {
            // This is true when explicit selectedItems paths were given. Its negation is passed as
            // the last argument to query.
            boolean hasScanOptions = this.option != null && !this.option.selectedItems.isEmpty();
            PhotoSimilarAssist assistLocal = this.assist;
            IPhotoSimilar.ScanOption customOption = this.option;
            // Each requested type sets one bit, and BLUR, DARK_BRIGHT and SIMPLE share bit 16. For
            // example, {SNAPSHOT, BLUR} gives 8 | 16 = 24, logged as 11000. With no type filter
            // the value stays 0.
            int scanFlags = 0;
            if (customOption != null && !customOption.otherItems.isEmpty()) {
                Iterator<IPhotoSimilar.SimilarType> it = this.option.otherItems.iterator();
                while (it.hasNext()) {
                    IPhotoSimilar.SimilarType typeItem = it.next();
                    if (typeItem.equals(IPhotoSimilar.SimilarType.MORE_SHOOTING)) {
                        scanFlags |= 1;
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING)) {
                        scanFlags |= 2;
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO)) {
                        scanFlags |= 4;
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.SNAPSHOT)) {
                        scanFlags |= 8;
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.BLUR) || typeItem.equals(IPhotoSimilar.SimilarType.DARK_BRIGHT) || typeItem.equals(IPhotoSimilar.SimilarType.SIMPLE)) {
                        scanFlags |= 16;
                    }
                    // Each requested type also bumps its own statistics counter key, separate from
                    // the bit it sets.
                    if (typeItem.equals(IPhotoSimilar.SimilarType.MORE_SHOOTING)) {
                        StatsUploader.incrementCounter(this.context, "1000");
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING)) {
                        StatsUploader.incrementCounter(this.context, "1008");
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO)) {
                        StatsUploader.incrementCounter(this.context, "1010");
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.SNAPSHOT)) {
                        StatsUploader.incrementCounter(this.context, "1012");
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.BLUR)) {
                        StatsUploader.incrementCounter(this.context, "1002");
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.DARK_BRIGHT)) {
                        StatsUploader.incrementCounter(this.context, "1004");
                    } else if (typeItem.equals(IPhotoSimilar.SimilarType.SIMPLE)) {
                        StatsUploader.incrementCounter(this.context, "1006");
                    }
                }
                AppLog.log(1, "getScanFlags, use custom scan types: " + Integer.toBinaryString(scanFlags));
            } else {
                // When no type filter is set, all seven counter keys are bumped and scanFlags
                // stays 0.
                StatsUploader.incrementCounter(this.context, "1000");
                StatsUploader.incrementCounter(this.context, "1002");
                StatsUploader.incrementCounter(this.context, "1004");
                StatsUploader.incrementCounter(this.context, "1006");
                StatsUploader.incrementCounter(this.context, "1008");
                StatsUploader.incrementCounter(this.context, "1010");
                StatsUploader.incrementCounter(this.context, "1012");
            }
            // Returns right after handing the work to the assist. working stays true until
            // AssistCallback.onComplete clears it.
            assistLocal.query(1, paths, scanFlags, !hasScanOptions);
            return;
        }
        // When there is no assist or no path, the scan ends at once. The finish message keeps arg2
        // at 0, so the handler neither saves nor discards cache state but still calls
        // onScanFinished.
        this.working = false;
        Message endMessage = this.messageHandler.obtainMessage(5);
        this.messageHandler.sendMessage(endMessage);
        AppLog.notice(1, "no scanDirPath ");
    }

    /**
     * Uses the same teardown wait, path building and empty-path fallback as queryAllPhotos. It
     * calls queryNewPhotos with first argument 2, where queryAllPhotos passes 1, passes onlyToEnd
     * through, and computes no scan flags or counters.
     */
    public final void scanNewPhotos(boolean onlyToEnd) {
        int i = 0;
        while (nativeStopping && i < 5000) {
            SystemClock.sleep(500L);
            i += 500;
        }
        String paths = buildScanPaths();
        if (this.assist != null && !TextUtils.isEmpty(paths)) {
            this.assist.queryNewPhotos(2, paths, onlyToEnd);
            return;
        }
        this.working = false;
        Message endMessage = this.messageHandler.obtainMessage(5);
        this.messageHandler.sendMessage(endMessage);
    }

    /**
     * Runs on the scan thread from message 9 with group id -1 and deletes from storage every
     * selected item in every group of one category. A deleted item leaves its group. An item that
     * fails to delete stays, is unselected, and marks the whole result as failed. Empty groups are
     * then removed, the totals are rebuilt and deleted paths are removed from the MediaStore.
     */
    public static void deleteCategoryItems(PhotoSimilarImpl impl, int typeValue) {
        impl.recordCategoryStat(IPhotoSimilar.SimilarType.fromValue(typeValue));
        ArrayList<String> deleteList = new ArrayList<>();
        PhotoSimilarCategory categoryInfo = impl.findOrCreateCategory(typeValue);
        boolean deleteFailed = false;
        int selectedCount = 0;
        int itemCount = 0;
        boolean isAllGroups = true;
        if (categoryInfo.groupList != null) {
            // group.items is a CopyOnWriteArrayList, so removing from it inside this loop is
            // allowed, because the iterator walks a snapshot taken when the loop began.
            Iterator<PhotoGroup> it = categoryInfo.groupList.iterator();
            while (it.hasNext()) {
                PhotoGroup group = it.next();
                int groupSelectCount = 0;
                boolean groupAllSelected = true;
                Iterator<PhotoSimilarItem> itItem = group.items.iterator();
                while (itItem.hasNext()) {
                    PhotoSimilarItem item = itItem.next();
                    if (item.selected) {
                        String filePath = item.imagePath;
                        boolean deleted = ImageBucketLoader.deleteFile(new File(filePath));
                        item.selected = false;
                        // A failed delete keeps the file in the group and clears the group-wide
                        // and category-wide all-selected flags.
                        if (!deleted) {
                            AppLog.warn("deleteItemsWithFlagImpl, delete fail: " + item.imagePath);
                            deleteFailed = true;
                            groupAllSelected = false;
                            isAllGroups = false;
                        } else {
                            group.items.remove(item);
                            deleteList.add(item.imagePath);
                        }
                    } else {
                        if (!item.selected) {
                            groupAllSelected = false;
                            isAllGroups = false;
                        } else {
                            groupSelectCount++;
                        }
                    }
                }
                // A group left with no items is removed from the category. Surviving groups add
                // their counts to the category totals.
                if (group.items.size() == 0) {
                    categoryInfo.removeGroupInfo(group);
                } else {
                    group.selectedCount = groupSelectCount;
                    group.selectAll = groupAllSelected;
                    selectedCount += group.selectedCount;
                    itemCount += group.items.size();
                }
            }
        }
        // The category fields are rebuilt only from groups that survived the loop.
        categoryInfo.isSelectAll = isAllGroups;
        categoryInfo.selectedCount = selectedCount;
        categoryInfo.count = itemCount;
        updateCategoryTotals(categoryInfo);
        // MediaStore entries are removed only for files that were really deleted, so the
        // MediaStore is not touched when nothing was deleted.
        if (deleteList.size() > 0) {
            MediaFileUtils.removeFromMediaStore(impl.context, deleteList);
        }
        Handler handler = impl.messageHandler;
        // The result goes out as message 4. arg1 is 1000 when every deletion succeeded and 1001
        // when any failed, and the handler turns this into onScanningChanged(true) or
        // onScanningChanged(false).
        if (deleteFailed) {
            Message message = handler.obtainMessage(4);
            message.arg1 = 1001;
            handler.sendMessage(message);
        } else {
            Message message = handler.obtainMessage(4);
            message.arg1 = 1000;
            handler.sendMessage(message);
        }
    }

    /**
     * Sums item file sizes into each group and the group totals into the category. For example,
     * groups holding items of 2+3 bytes and 1 byte get 5 and 1, and the category gets 6.
     */
    public static void updateCategoryTotals(PhotoSimilarCategory similarCategory) {
        long total = 0;
        Iterator<PhotoGroup> itGroup = similarCategory.groupList.iterator();
        while (itGroup.hasNext()) {
            PhotoGroup groupInfo = itGroup.next();
            long groupTotal = 0;
            Iterator<PhotoSimilarItem> itItem = groupInfo.items.iterator();
            while (itItem.hasNext()) {
                groupTotal += itItem.next().fileSize;
            }
            groupInfo.totalSize = groupTotal;
            total += groupTotal;
        }
        similarCategory.totalSize = total;
    }

    /**
     * Installs a fresh cache state for this thread and, unless force is set, tries to rebuild the
     * results from the cache file for the current option. It returns true only when a file passed
     * every check and yielded at least one group, and the caller then skips the native query. With
     * force, or after a failed load, the new state stays installed, so the scan that follows
     * collects its groups for saving.
     */
    public static boolean tryUseCache(PhotoSimilarImpl impl, boolean force) {
        // Runs first so that a replay worker from an earlier run is stopped and its state dropped
        // before the new state replaces it.
        clearThreadCache();
        AppLog.log(2, "isPhotoSimilarUseCache: " + ErrorHandler.cacheEnabled + " mIsResultCacheEnable: " + impl.useCache);
        boolean usedCache = false;
        // When the global cache switch is off, no state is installed, so onGroupFound collects
        // nothing and the finish message writes no file.
        if (ErrorHandler.cacheEnabled) {
            PhotoSimilarCache cache = new PhotoSimilarCache(impl.context, impl.assistCallback, impl.option);
            threadScanState.set(cache);
            if (!force) {
                boolean useCache = impl.useCache;
                long expireTime = impl.cacheExpireTime;
                File cacheFile = null;
                RandomAccessFile file = null;
                Context cacheContext = cache.context;
                ProcessLock lock = null;
                boolean loaded = false;
                try {
                    lock = PhotoSimilarCache.fileLock;
                    // The process file lock is held for the whole read and released in finally,
                    // even when one of the checks throws.
                    cache.acquireLock(lock);
                    String[] optionJson = new String[]{""};
                    // buildRequest fills optionJson[0]. The file name is derived from the key,
                    // so each option set maps to its own cache file.
                    byte[] optionKey = cache.buildRequest(optionJson);
                    // The file lives in the app's files directory, under a name derived from the
                    // option key.
                    cacheFile = new File(cacheContext.getFilesDir(), PhotoSimilarCache.fileName(optionKey));
                    // The file is opened only when it exists and both cache switches are on.
                    // Otherwise loaded stays false and the file is deleted below.
                    if (cacheFile.isFile() && ErrorHandler.cacheEnabled && useCache) {
                        file = new RandomAccessFile(cacheFile, "r");
                        // 36-byte header: magic, save time, option length, extra length, header crc, content crc
                        if (file.length() >= 36L) {
                            CRC32 headerCrc = new CRC32();
                            CRC32 contentCrc = new CRC32();
                            // The 36-byte header is laid out as the magic at offset 0, the save
                            // time at 4, the option length at 12, the extra length at 16, the
                            // header CRC at 20 and the content CRC at 28. That is 4+8+4+4+8+8
                            // bytes.
                            ByteBuffer header = ByteBuffer.allocate(36);
                            file.readFully(header.array());
                            // Multi-byte fields are decoded in the device's native byte order,
                            // both here and for the record lengths below.
                            header.order(ByteOrder.nativeOrder());
                            ((Buffer) header).rewind();
                            ((Buffer) header).position(4);
                            // Reading starts after the 4-byte magic word, which is skipped past
                            // and not compared.
                            long saveTime = header.getLong();
                            int optionLength = header.getInt();
                            int extraLength = header.getInt();
                            long headerCrcValue = header.getLong();
                            long contentCrcValue = header.getLong();
                            // The header CRC covers the first 20 bytes: the magic, the save time
                            // and both lengths, but not the two CRC fields themselves.
                            headerCrc.update(header.array(), 0, 20);
                            if (headerCrcValue != headerCrc.getValue()) {
                                throw new RuntimeException("crc32_header check failed!!!");
                            }
                            // The content CRC covers every byte after the header up to the end of
                            // the file, read in 8 KB chunks. Any throw in this block is caught
                            // below and leads to the file being deleted.
                            ByteBuffer readBuffer = ByteBuffer.allocate(8192);
                            while (true) {
                                int read = file.read(readBuffer.array());
                                if (read <= 0) {
                                    break;
                                }
                                contentCrc.update(readBuffer.array(), 0, read);
                            }
                            if (contentCrcValue != contentCrc.getValue()) {
                                throw new RuntimeException("crc32_content check failed!!!");
                            }
                            // Moves back to the first byte after the header, because the CRC pass
                            // left the pointer at the end of the file.
                            file.seek(36L);
                            // The stored option JSON must match what buildRequest produced for the
                            // current option, byte for byte after UTF-8 decoding. The 8 KB buffer
                            // is reused unless the JSON is longer.
                            if (optionLength > 0) {
                                ByteBuffer optionBuffer;
                                if (optionLength > 8192) {
                                    optionBuffer = ByteBuffer.allocate(optionLength);
                                } else {
                                    optionBuffer = readBuffer;
                                }
                                file.readFully(optionBuffer.array(), 0, optionLength);
                                String savedOption = new String(optionBuffer.array(), 0, optionLength, "UTF-8");
                                if (!optionJson[0].equals(savedOption)) {
                                    throw new RuntimeException("json option check failed!!!");
                                }
                            } else if (cache.request != null) {
                                // A file stored with no option text is rejected when the new cache
                                // state has a request.
                                throw new RuntimeException("json option check failed 1!!!");
                            }
                            // The age check works in both directions. With the default 600000 ms,
                            // a file saved eleven minutes ago, or stamped more than ten minutes
                            // ahead, is rejected.
                            if (Math.abs(System.currentTimeMillis() - saveTime) > expireTime) {
                                throw new RuntimeException("expire check failed!!!");
                            }
                            // The extra block is skipped without being read.
                            if (extraLength > 0) {
                                file.seek(file.getFilePointer() + extraLength);
                            }
                            // Records replace whatever the fresh state held, which is nothing
                            // here, since the state was just created.
                            ArrayList<PhotoSimilarAssist.SimilarGroup> groups = cache.pending;
                            groups.clear();
                            // Each record is a 4-byte length, read into the reused header buffer,
                            // followed by that many bytes that readRecord parses. The loop ends
                            // when fewer than 4 bytes remain.
                            while (file.read(header.array(), 0, 4) == 4) {
                                ((Buffer) header).rewind();
                                int groupLength = header.getInt();
                                ByteBuffer groupBuffer;
                                if (groupLength > 8192) {
                                    groupBuffer = ByteBuffer.allocate(groupLength);
                                } else {
                                    groupBuffer = readBuffer;
                                }
                                // A record shorter than its stated length makes readFully throw,
                                // and the whole file is then discarded.
                                file.readFully(groupBuffer.array(), 0, groupLength);
                                ((Buffer) groupBuffer).rewind();
                                PhotoSimilarAssist.SimilarGroup group = PhotoSimilarCache.readRecord(groupBuffer);
                                // Records that readRecord returns as null are skipped.
                                if (group != null) {
                                    groups.add(group);
                                }
                            }
                            // A file that passes every check but holds no records still counts as
                            // not loaded, so it is deleted and a full scan runs.
                            loaded = groups.size() > 0;
                        }
                    }
                } catch (Throwable th) {
                    // Any failure is reported and leaves loaded false. The finally block then
                    // closes the file and releases the lock.
                    ErrorHandler.report(cacheContext, 65535, 1, th);
                } finally {
                    StreamCloser.closeQuietly(file);
                    PhotoSimilarCache.releaseLock(lock);
                }
                // Every cache file that did not load is deleted, whatever the reason, including a
                // switched-off useCache. The scan that follows can then write a fresh one.
                if (!loaded) {
                    if (cacheFile != null && cacheFile.isFile()) {
                        cacheFile.delete();
                    }
                }
                // On a hit, listeners hear onScanStarted at once and dirty is set so that
                // onGroupFound stops collecting. Message 1 then goes to a new worker thread named
                // s_ms-psi-fastscan, and clearThreadCache cancels that message if another scan
                // starts first.
                if (loaded) {
                    impl.callbackDispatcher.onScanStarted();
                    cache.dirty = true;
                    cache.workerThread = new HandlerThread("s_ms-psi-fastscan");
                    cache.workerThread.start();
                    cache.workerHandler = cache.new WorkerHandler(cache.workerThread.getLooper());
                    cache.workerHandler.sendEmptyMessage(1);
                    usedCache = true;
                }
            }
        }
        return usedCache;
    }

    /**
     * Decides between replaying the existing results, doing nothing, or resetting and queueing a
     * new scan. startScan passes false and startForceScan passes true. Any exception is reported,
     * not thrown.
     */
    public final void startScanInternal(boolean force) {
        try {
            this.paused = false;
            AppLog.log(1, "startScan, mIsScanned: " + this.scanned + " mIsWorking: " + this.working + " forceScan: " + force);
            // On a repeat non-forced start while a scan is running, nothing is posted. Otherwise
            // listeners get start and finish callbacks straight away and can read the categories
            // already in memory.
            if (this.scanned && !force) {
                if (this.working) {
                    return;
                }
                ScanCallbackDispatcher dispatcher = this.callbackDispatcher;
                AppLog.log(1, "------- onScanStart2LastCallBack ------");
                dispatcher.getHandler().post(new SimilarStartTask(dispatcher));
                ScanCallbackDispatcher dispatcher2 = this.callbackDispatcher;
                AppLog.log(1, "------- onScanFinishedAll2LastCallBack ------");
                dispatcher2.getHandler().post(new SimilarEndTask(dispatcher2));
                AppLog.warn("startScan, have just scanned, already have the data!");
                return;
            }
            // On a forced start while a scan is running, only the start callback is replayed and
            // the running scan carries on.
            if (this.working) {
                AppLog.warn("startScan, scan process is working, not need to start again!");
                ScanCallbackDispatcher dispatcher = this.callbackDispatcher;
                AppLog.log(1, "------- onScanStart2LastCallBack ------");
                dispatcher.getHandler().post(new SimilarStartTask(dispatcher));
                return;
            }
            // Results are cleared before a new scan so that its groups build fresh categories.
            resetState();
            // A forced rescan after an earlier scan stops the old assist and creates a new one
            // with the same callback, so results from the old assist stop coming in.
            if (this.scanned && force) {
                this.assist.stop();
                this.assist = new PhotoSimilarAssist(this.context, this.assistCallback);
                AppLog.warn("force rescan, reset the photo similar assist!");
            }
            this.working = true;
            this.scanned = true;
            // A throwaway cache state is built only to compute the file name for the current
            // option. Whether that file exists sets the time estimate used in updateProgress.
            if (this.context != null) {
                String cacheFilePath = this.context.getFilesDir().getAbsolutePath() + "/" + PhotoSimilarCache.fileName(new PhotoSimilarCache(this.context, null, this.option).buildRequest(null));
                this.hasCacheFile = new File(cacheFilePath).exists();
            }
            // arg1 0 selects queryAllPhotos in the handler, while 1 and 2 would select
            // scanNewPhotos. arg2 1 marks a forced scan, which skips reading the cache.
            Message message = this.messageHandler.obtainMessage(1);
            IPhotoSimilar.ScanOption option = this.option;
            message.arg1 = 0;
            if (force) {
                message.arg2 = 1;
            } else {
                message.arg2 = 0;
            }
            if (option != null) {
                AppLog.log(1, "startScan, scanMode: " + message.arg1);
            }
            this.messageHandler.sendMessage(message);
            // The first progress tick fires after one second. Message 2 then reschedules itself
            // while working stays true.
            if (this.working && !this.stopping) {
                Message updateMessage = this.messageHandler.obtainMessage(2);
                this.messageHandler.sendMessageDelayed(updateMessage, 1000L);
            }
        } catch (Throwable th) {
            ErrorHandler.report(this.context, 65535, 1, th);
        }
    }

    /**
     * Bumps a statistics counter for the type before any delete. These keys differ from the ones
     * queryAllPhotos bumps for the same type, and a type not listed bumps nothing.
     */
    public final void recordCategoryStat(IPhotoSimilar.SimilarType similarType) {
        if (similarType.equals(IPhotoSimilar.SimilarType.MORE_SHOOTING)) {
            StatsUploader.incrementCounter(this.context, "1001");
            return;
        }
        if (similarType.equals(IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING)) {
            StatsUploader.incrementCounter(this.context, "1009");
            return;
        }
        if (similarType.equals(IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO)) {
            StatsUploader.incrementCounter(this.context, "1011");
            return;
        }
        if (similarType.equals(IPhotoSimilar.SimilarType.SNAPSHOT)) {
            StatsUploader.incrementCounter(this.context, "1013");
            return;
        }
        if (similarType.equals(IPhotoSimilar.SimilarType.BLUR)) {
            StatsUploader.incrementCounter(this.context, "1003");
        } else if (similarType.equals(IPhotoSimilar.SimilarType.DARK_BRIGHT)) {
            StatsUploader.incrementCounter(this.context, "1005");
        } else if (similarType.equals(IPhotoSimilar.SimilarType.SIMPLE)) {
            StatsUploader.incrementCounter(this.context, "1007");
        }
    }

    /**
     * Called from the teardown message on the scan thread. After assist.stop it clears
     * nativeStopping so that waiting queries continue. It then nulls assist, so any later scan on
     * this instance ends through the no-assist fallback.
     */
    private void stopNativeScan() {
        if (this.assist != null) {
            AppLog.log(2, "stopNativeScan start");
            this.assist.stop();
            AppLog.log(2, "stopNativeScan end");
            nativeStopping = false;
            this.assist = null;
        }
    }

    /**
     * Builds the semicolon-separated path string for the assist. The first source that applies is
     * used: explicit selectedItems as given (flag 1), then entries gathered from each similarItems
     * directory (flag 2), then entries gathered from configured directory names plus DCIM under
     * every storage root (flag 0). Unless explicit paths were given, a second set from another
     * configuration key may be appended, with each entry marked "|2".
     */
    public final String buildScanPaths() {
        IPhotoSimilar.ScanOption scanOption = this.option;
        List<String> scanDirList;
        int flag;
        // Explicit paths are used exactly as given, with no deduplication or Screenshots
        // filtering.
        if (scanOption != null && !scanOption.selectedItems.isEmpty()) {
            scanDirList = this.option.selectedItems;
            flag = 1;
        } else if (this.option != null && !this.option.similarItems.isEmpty()) {
            // Entries from every custom directory go into one set, so an entry found under two
            // directories appears once.
            HashSet<String> dedupeSet2 = new HashSet<>();
            List<String> customDirs = this.option.similarItems;
            Iterator<String> it = customDirs.iterator();
            while (it.hasNext()) {
                String customDir = it.next();
                ArrayList<String> tempList = new ArrayList<>();
                MediaFileUtils.collectImages(this.context, tempList, customDir, 0);
                if (tempList.size() > 0) {
                    Iterator<String> it2 = tempList.iterator();
                    while (it2.hasNext()) {
                        String fileName = it2.next();
                        // An entry is skipped when containsPath finds it already in the set or
                        // when its lowercased path contains "screenshots". For example,
                        // .../Pictures/Screenshots/a.png is dropped.
                        if (!MediaFileUtils.containsPath(dedupeSet2, fileName) && !fileName.toLowerCase(Locale.US).contains("Screenshots".toLowerCase(Locale.US))) {
                            dedupeSet2.add(fileName);
                        }
                    }
                }
            }
            // Copying out of a HashSet means the joined order is not the order in which entries
            // were collected.
            scanDirList = new ArrayList<>(dedupeSet2);
            flag = 2;
        } else {
            // In the default case, a null or empty configured list still yields DCIM, so there is
            // at least one directory name per storage root.
            HashSet<String> dedupeSet3 = new HashSet<>();
            List<String> storagePaths = StorageUtils.getStoragePaths(this.context);
            List<String> files = MediaFileUtils.getConfiguredDirs(this.context, "1");
            List<String> dirs = new ArrayList<>();
            if (files != null) {
                dirs.addAll(files);
            }
            if (!dirs.contains(Environment.DIRECTORY_DCIM)) {
                dirs.add(Environment.DIRECTORY_DCIM);
            }
            // Every directory name is joined to every storage root. For example, roots
            // /storage/emulated/0 and /storage/sdcard1 with names DCIM and Pictures give four
            // directories.
            List<String> scanDirs = new ArrayList<>();
            Iterator<String> it3 = dirs.iterator();
            while (it3.hasNext()) {
                String dirPath = it3.next();
                Iterator<String> itStorage = storagePaths.iterator();
                while (itStorage.hasNext()) {
                    scanDirs.add(SpanUtils.builderOf(itStorage.next()).append(File.separator).append(dirPath).toString());
                }
            }
            for (int i = 0; i < scanDirs.size(); i++) {
                ArrayList<String> tempList2 = new ArrayList<>();
                MediaFileUtils.collectImages(this.context, tempList2, scanDirs.get(i), 0);
                if (tempList2.size() > 0) {
                    Iterator<String> it4 = tempList2.iterator();
                    while (it4.hasNext()) {
                        String fileName2 = it4.next();
                        if (!MediaFileUtils.containsPath(dedupeSet3, fileName2) && !fileName2.toLowerCase(Locale.US).contains("Screenshots".toLowerCase(Locale.US))) {
                            dedupeSet3.add(fileName2);
                        }
                    }
                }
            }
            scanDirList = new ArrayList<>(dedupeSet3);
            flag = 0;
        }
        // Entries are joined with ";" and no trailing separator, so ["a", "b", "c"] becomes
        // "a;b;c".
        String scanPaths = "";
        for (int i = 0; i < scanDirList.size(); i++) {
            if (i == 0) {
                scanPaths = SpanUtils.builderOf(scanPaths).append(scanDirList.get(i)).toString();
            } else {
                scanPaths = SpanUtils.builderOfTwo(scanPaths, ";").append(scanDirList.get(i)).toString();
            }
        }
        // Only custom sources, meaning flags 1 and 2, log the final string.
        if (flag != 0) {
            AppLog.log(1, "getQueryPathsChain, use custom scan paths: " + scanPaths);
        }
        // When explicit paths are absent, the second set is added if there is no option, no
        // similarItems, no type filter, or a filter that includes SNAPSHOT.
        if (flag != 1) {
            IPhotoSimilar.ScanOption snapshotOption = this.option;
            if (snapshotOption == null || snapshotOption.similarItems.isEmpty() || this.option.otherItems.isEmpty()
                    || this.option.otherItems.contains(IPhotoSimilar.SimilarType.SNAPSHOT)) {
                HashSet<String> scanDedupeSet = new HashSet<>();
                List<String> scanStoragePaths = StorageUtils.getStoragePaths(this.context);
                // This list is built the same way as the default set, but from a different
                // configuration key, with no DCIM default and no Screenshots filter.
                List<String> scanDirs2 = MediaFileUtils.getConfiguredDirs(this.context, "2");
                List<String> scanDirList2 = new ArrayList<>();
                if (scanDirs2 != null) {
                    scanDirList2.addAll(scanDirs2);
                }
                List<String> dirList = new ArrayList<>();
                Iterator<String> it5 = scanDirList2.iterator();
                while (it5.hasNext()) {
                    String dirPath2 = it5.next();
                    Iterator<String> itStorage2 = scanStoragePaths.iterator();
                    while (itStorage2.hasNext()) {
                        dirList.add(SpanUtils.builderOf(itStorage2.next()).append(File.separator).append(dirPath2).toString());
                    }
                }
                Iterator<String> it6 = dirList.iterator();
                while (it6.hasNext()) {
                    String scanDir = it6.next();
                    ArrayList<String> tempFileList = new ArrayList<>();
                    MediaFileUtils.collectImages(this.context, tempFileList, scanDir, 0);
                    if (tempFileList.size() > 0) {
                        Iterator<String> it7 = tempFileList.iterator();
                        while (it7.hasNext()) {
                            String fileName3 = it7.next();
                            fileName3.toLowerCase(Locale.US);
                            if (!MediaFileUtils.containsPath(scanDedupeSet, fileName3)) {
                                scanDedupeSet.add(fileName3);
                            }
                        }
                    }
                }
                ArrayList<String> scanDirPathList = new ArrayList<>(scanDedupeSet);
                Iterator<String> it8 = scanDirPathList.iterator();
                while (it8.hasNext()) {
                    String scanDirPath = it8.next();
                    // While scanPaths is still empty, the entry is added through concatTwo without
                    // the marker. Every later entry gets a ";" separator and a "|2" suffix, so
                    // "a;b" plus s becomes "a;b;s|2".
                    if (TextUtils.isEmpty(scanPaths)) {
                        scanPaths = SpanUtils.concatTwo(scanPaths, scanDirPath);
                    } else {
                        scanPaths = scanPaths + ";" + scanDirPath + "|2";
                    }
                }
            }
        }
        return scanPaths;
    }

    /**
     * Receives the assist's callbacks. Groups are not merged here but forwarded as message 12, so
     * every category change happens on the scan thread in arrival order.
     */
    public class AssistCallback implements PhotoSimilarAssist.Callback {
        @Override
        public final void onGroupFound(PhotoSimilarAssist.SimilarGroup result) {
            // Hands the result object to the scan thread as it is. The message handler ignores a
            // null result.
            Handler handler = PhotoSimilarImpl.this.messageHandler;
            handler.sendMessage(handler.obtainMessage(12, result));
        }

        @Override
        public final void onComplete(int iCode) {
            // Marks the scan as over and forces progress to 100, because updateProgress(100, 100)
            // takes its equal-counts branch. It also cancels any pending progress tick or category
            // update before queueing the finish message.
            PhotoSimilarImpl.this.working = false;
            PhotoSimilarImpl.updateProgress(PhotoSimilarImpl.this, 100, 100);
            PhotoSimilarImpl.this.messageHandler.removeMessages(2);
            PhotoSimilarImpl.this.messageHandler.removeMessages(3);
            Message message = PhotoSimilarImpl.this.messageHandler.obtainMessage(5);
            // arg2 becomes -1 only for code -1 and 1 for every other code. The finish handler uses
            // this to choose between discarding the cache state and saving it.
            if (iCode != -1) {
                message.arg2 = 1;
            }
            if (iCode == -1) {
                message.arg2 = -1;
            }
            PhotoSimilarImpl.this.messageHandler.sendMessage(message);
        }

        @Override
        public final void onProgress(int iTotalFind, int iProcessed) {
            PhotoSimilarImpl.updateProgress(PhotoSimilarImpl.this, iTotalFind, iProcessed);
        }
    }

    /**
     * When the first argument is at least the second, progress becomes 100 and nothing else
     * changes. Otherwise, for example with (30, 120), the percent is 30*100/120 = 25 and is kept
     * only if it is higher than before, so progress never goes backward. totalCount becomes 120
     * and processedCount 30. timeRemaining becomes (120 - 30) * 1200 = 108000, or 9000 when a
     * cache file was present.
     */
    public static void updateProgress(PhotoSimilarImpl impl, int iTotalFind, int iProcessed) {
        if (iTotalFind - iProcessed >= 0) {
            impl.progress = 100;
            return;
        }
        int percent = (iTotalFind * 100) / iProcessed;
        if (percent > impl.progress) {
            impl.progress = percent;
        }
        impl.totalCount = iProcessed;
        impl.processedCount = iTotalFind;
        impl.timeRemaining = (impl.totalCount - impl.processedCount) * (impl.hasCacheFile ? 100 : 1200);
        if (impl.timeRemaining < 0) {
            impl.timeRemaining = 0L;
        }
    }

    /**
     * Sets every item and group in one category to the same selection, then recounts. For example,
     * groups of 2, 3 and 4 items give selectedCount 9 when selected and 0 when cleared. Message 6
     * then notifies listeners. The item count and sizes are not rebuilt here.
     */
    public static void selectCategory(PhotoSimilarImpl similarImpl, int categoryValue, boolean allSelected) {
        PhotoSimilarCategory similarCategory = similarImpl.findOrCreateCategory(categoryValue);
        similarCategory.isSelectAll = allSelected;
        int selectTotal = 0;
        Iterator<PhotoGroup> it = similarCategory.groupList.iterator();
        while (it.hasNext()) {
            PhotoGroup groupInfo = it.next();
            Iterator<PhotoSimilarItem> itItem = groupInfo.items.iterator();
            while (itItem.hasNext()) {
                itItem.next().selected = allSelected;
            }
            groupInfo.selectAll = allSelected;
            int selectCount;
            if (allSelected) {
                selectCount = groupInfo.items.size();
            } else {
                selectCount = 0;
            }
            groupInfo.selectedCount = selectCount;
            selectTotal += selectCount;
        }
        similarCategory.selectedCount = selectTotal;
        similarImpl.messageHandler.sendMessage(similarImpl.messageHandler.obtainMessage(6));
    }

    /**
     * The public selectAll(PhotoGroup, boolean) already set selectAll on the group before posting
     * message 15. Here that value is copied onto each item, and the count becomes the group size
     * or 0. An empty group keeps its old count. refreshCategory then rebuilds the category totals.
     */
    public static void selectGroup(PhotoSimilarImpl similarImpl, PhotoGroup groupInfo) {
        CopyOnWriteArrayList<PhotoSimilarItem> items = groupInfo.items;
        if (items != null && items.size() > 0) {
            Iterator<PhotoSimilarItem> it = items.iterator();
            groupInfo.selectedCount = groupInfo.selectAll.booleanValue() ? items.size() : 0;
            while (it.hasNext()) {
                PhotoSimilarItem item = it.next();
                item.selected = groupInfo.selectAll;
            }
        }
        similarImpl.refreshCategory(groupInfo.similarType);
        similarImpl.messageHandler.sendMessage(similarImpl.messageHandler.obtainMessage(6));
    }

    /**
     * Rebuilds a category's all-selected flag, selected count, item count and sizes from its
     * groups' own fields, so each group's counts must already be right. An empty category ends
     * with isSelectAll true and zero counts. For example, groups (all selected, 2 of 2) and (1 of
     * 3) give false, 3 and 5.
     */
    public final void refreshCategory(IPhotoSimilar.SimilarType similarType) {
        PhotoSimilarCategory similarCategory = findOrCreateCategory(similarType.typeValue);
        boolean isAllGroups = true;
        int itemCount = 0;
        int selectedCount = 0;
        if (similarCategory.groupList != null) {
            Iterator<PhotoGroup> it = similarCategory.groupList.iterator();
            while (it.hasNext()) {
                PhotoGroup groupInfo = it.next();
                if (!groupInfo.selectAll) {
                    isAllGroups = false;
                }
                selectedCount += groupInfo.selectedCount;
                itemCount += groupInfo.items.size();
            }
        }
        similarCategory.isSelectAll = isAllGroups;
        similarCategory.selectedCount = selectedCount;
        similarCategory.count = itemCount;
        updateCategoryTotals(similarCategory);
    }

    /**
     * selectItem set the item's new selected value on the caller's thread. This method copies that
     * value onto the equal item in the stored group and recounts the group and the category. If
     * the group is gone, for example because it was deleted in the meantime, nothing changes and
     * no notification is sent.
     */
    public static void updateItemSelection(PhotoSimilarImpl similarImpl, PhotoSimilarItem photoItem) {
        int groupId = photoItem.groupId;
        PhotoSimilarCategory similarCategory = similarImpl.getCategory(photoItem.similarType);
        if (similarCategory.groupInfos.containsKey(groupId)) {
            PhotoGroup groupInfo = similarCategory.getGroupInfo(groupId);
            boolean isAllSelect = true;
            int selectCount = 0;
            Iterator<PhotoSimilarItem> it = groupInfo.items.iterator();
            while (it.hasNext()) {
                PhotoSimilarItem similarItem = it.next();
                // Copying matters when the caller passed a different object that compares equal to
                // the stored item. When it is the same object, the assignment changes nothing.
                if (similarItem.equals(photoItem)) {
                    similarItem.selected = photoItem.selected;
                }
                if (similarItem.selected) {
                    selectCount++;
                } else {
                    isAllSelect = false;
                }
            }
            groupInfo.selectAll = isAllSelect;
            groupInfo.selectedCount = selectCount;
            similarImpl.refreshCategory(photoItem.similarType);
            similarImpl.messageHandler.sendMessage(similarImpl.messageHandler.obtainMessage(6));
        }
    }

    /**
     * Runs on the scan thread, one message at a time. The codes are: 1 start scan, 2 progress
     * tick, 3 category update, 4 delete result, 5 finish, 6 selection changed, 7 and 8 teardown, 9
     * delete group or category, 10 reset, 11 drop paths, 12 group found, 13 select category, 14
     * delete item, 15 select group, 16 item selection, 17 select category 3 keeping best items, 18
     * destroy and 19 pause. Each case reports its own exception and returns.
     */
    public class ScanMessageHandler extends Handler {
        public ScanMessageHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message msgWhat) {
            ArrayList<String> paths;
            switch (msgWhat.what) {
                case 1:
                    try {
                        boolean forceScan = msgWhat.arg2 == 1;
                        // A cache hit skips the native query entirely. tryUseCache has already
                        // called onScanStarted in that case.
                        boolean useCacheSuccess = PhotoSimilarImpl.tryUseCache(PhotoSimilarImpl.this, forceScan);
                        if (useCacheSuccess) {
                            AppLog.log(2, "use cache scan");
                        } else {
                            // The start time is recorded before querying so that the finish
                            // message can pass it to FileWriteTask.
                            PhotoSimilarImpl.this.scanStartTime = System.currentTimeMillis();
                            int scanMode = msgWhat.arg1;
                            if (scanMode == 0) {
                                PhotoSimilarImpl.this.queryAllPhotos();
                            } else if (scanMode == 1) {
                                PhotoSimilarImpl.this.scanNewPhotos(false);
                            } else if (scanMode == 2) {
                                PhotoSimilarImpl.this.scanNewPhotos(true);
                            }
                            // On a miss, onScanStarted is queued after the query call returns. The
                            // query hands off its work and returns, as queryAllPhotos shows.
                            PhotoSimilarImpl.this.callbackDispatcher.onScanStarted();
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                        return;
                    }
                case 2:
                    try {
                        // Queued ticks are removed first, so at most one tick is ever pending. The
                        // tick keeps rescheduling itself every second until working goes false or
                        // stopping becomes true.
                        removeMessages(2);
                        PhotoSimilarImpl.this.callbackDispatcher.onProgress(PhotoSimilarImpl.this.totalCount, PhotoSimilarImpl.this.processedCount, PhotoSimilarImpl.this.progress, PhotoSimilarImpl.this.timeRemaining);
                        if (PhotoSimilarImpl.this.working && !PhotoSimilarImpl.this.stopping) {
                            Message progressMessage = PhotoSimilarImpl.this.messageHandler.obtainMessage(2);
                            PhotoSimilarImpl.this.messageHandler.sendMessageDelayed(progressMessage, 1000L);
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                        return;
                    }
                case 3:
                    try {
                        // This runs only while working. Category updates still queued behind this
                        // one are removed, so a burst of updates ends up as this single callback.
                        if (PhotoSimilarImpl.this.working) {
                            IPhotoSimilar.SimilarType similarType = IPhotoSimilar.SimilarType.fromValue(msgWhat.arg1);
                            removeMessages(3);
                            PhotoSimilarImpl.this.callbackDispatcher.onCategoryUpdated(similarType);
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                        return;
                    }
                case 4:
                    try {
                        // 1000 is the all-succeeded code sent by the delete methods, and any other
                        // value reports a failure.
                        if (msgWhat.arg1 == 1000) {
                            PhotoSimilarImpl.this.callbackDispatcher.onScanningChanged(true);
                        } else {
                            PhotoSimilarImpl.this.callbackDispatcher.onScanningChanged(false);
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 5, th);
                        return;
                    }
                case 5:
                    try {
                        // Success with arg2 1 while not paused starts a FileWriteTask on a new
                        // thread, which saves the collected groups with the scan start time.
                        // Failure with -1 discards the state. The fallback's 0 does neither.
                        // Listeners hear onScanFinished in every case.
                        if (msgWhat.arg2 == 1 && !PhotoSimilarImpl.this.paused) {
                            PhotoSimilarCache cache = PhotoSimilarImpl.threadScanState.get();
                            if (cache != null) {
                                new Thread(new FileWriteTask(cache, PhotoSimilarImpl.this.scanStartTime, PhotoSimilarImpl.this.cacheOccurTime)).start();
                            }
                        } else if (msgWhat.arg2 == -1) {
                            PhotoSimilarImpl.clearThreadCache();
                        }
                        PhotoSimilarImpl.this.callbackDispatcher.onScanFinished();
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                        return;
                    }
                case 6:
                    try {
                        // Message 6 follows every selection change and is forwarded as
                        // onScanCancelled.
                        PhotoSimilarImpl.this.callbackDispatcher.onScanCancelled();
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 3, th);
                        return;
                    }
                case 7:
                    try {
                        // Teardown first drops the cache state, which stops any replay worker, and
                        // then stops the native side. Message 8 is queued behind anything already
                        // pending and removes what is still left before quitting.
                        PhotoSimilarImpl.clearThreadCache();
                        PhotoSimilarImpl.this.stopNativeScan();
                        if (PhotoSimilarImpl.this.messageHandler != null) {
                            Message unInitMessage = PhotoSimilarImpl.this.messageHandler.obtainMessage(8);
                            unInitMessage.obj = msgWhat.obj;
                            PhotoSimilarImpl.this.messageHandler.sendMessage(unInitMessage);
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 4, th);
                        return;
                    }
                case 8:
                    try {
                        if (PhotoSimilarImpl.this.messageHandler != null) {
                            // Removes message codes 1 through 19, the codes this handler acts on,
                            // and then quits the looper. After the quit, sendMessage fails and new
                            // messages are dropped.
                            for (int i = 1; i < 20; i++) {
                                PhotoSimilarImpl.this.messageHandler.removeMessages(i);
                            }
                        }
                        if (PhotoSimilarImpl.this.scanThread != null) {
                            PhotoSimilarImpl.this.scanThread.quit();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 4, th);
                        return;
                    }
                case 9:
                    try {
                        int categoryValue = msgWhat.arg1;
                        int groupId = msgWhat.arg2;
                        // arg2 -1 comes from deleteItems(PhotoSimilarCategory) and means every
                        // group in the category. Any other value is a group id.
                        if (groupId == -1) {
                            PhotoSimilarImpl.deleteCategoryItems(PhotoSimilarImpl.this, categoryValue);
                        } else {
                            PhotoSimilarImpl.this.deleteGroup(categoryValue, groupId);
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 5, th);
                        return;
                    }
                case 10:
                    try {
                        // Clears categories and scratch lists without stopping a running scan.
                        PhotoSimilarImpl.this.resetState();
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 4, th);
                        return;
                    }
                case 11:
                    try {
                        Bundle dataBundle = msgWhat.getData();
                        // The paths arrive in the bundle under key "l". A missing bundle or list
                        // does nothing.
                        if (dataBundle != null && (paths = dataBundle.getStringArrayList("l")) != null) {
                            PhotoSimilarImpl.deleteItemsWithPath(PhotoSimilarImpl.this, paths);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 5, th);
                        return;
                    }
                case 12:
                    try {
                        // The result object sent by AssistCallback.onGroupFound is merged into the
                        // categories here on the scan thread.
                        PhotoSimilarAssist.SimilarGroup result = (PhotoSimilarAssist.SimilarGroup) msgWhat.obj;
                        if (result != null) {
                            PhotoSimilarImpl.this.onGroupFound(result);
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                        return;
                    }
                case 13:
                    try {
                        int categoryValue = msgWhat.arg1;
                        // arg2 is 1 to select all and 0 to clear, as set by
                        // selectAll(PhotoSimilarCategory, boolean).
                        boolean allSelected = msgWhat.arg2 != 0;
                        PhotoSimilarImpl.selectCategory(PhotoSimilarImpl.this, categoryValue, allSelected);
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 3, th);
                        return;
                    }
                case 14:
                    try {
                        PhotoSimilarItem photoSimilarItem = (PhotoSimilarItem) msgWhat.obj;
                        if (photoSimilarItem != null) {
                            PhotoSimilarImpl.this.deleteItemOnWorkThread(photoSimilarItem);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 5, th);
                        return;
                    }
                case 15:
                    try {
                        PhotoGroup group = (PhotoGroup) msgWhat.obj;
                        if (group != null) {
                            PhotoSimilarImpl.selectGroup(PhotoSimilarImpl.this, group);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 3, th);
                        return;
                    }
                case 16:
                    try {
                        PhotoSimilarItem photoItem = (PhotoSimilarItem) msgWhat.obj;
                        if (photoItem != null) {
                            PhotoSimilarImpl.updateItemSelection(PhotoSimilarImpl.this, photoItem);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 3, th);
                        return;
                    }
                case 17:
                    try {
                        // Only arg1 is read here. The category set as obj by the sender is not
                        // used.
                        PhotoSimilarImpl.selectMoreShooting(PhotoSimilarImpl.this, msgWhat.arg1 != 0);
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 3, th);
                        return;
                    }
                case 18:
                    try {
                        // Reached through message 18 on the scan thread. It takes singletonLock
                        // just like a direct destroy call does.
                        PhotoSimilarImpl.this.destroyInternal();
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 4, th);
                        return;
                    }
                case 19:
                    try {
                        // Pausing sets the flag that blocks the next cache write and asks the
                        // assist to pause. The assist is not replaced, and a later startScan
                        // clears the flag.
                        PhotoSimilarImpl.this.paused = true;
                        PhotoSimilarAssist assistLocal = PhotoSimilarImpl.this.assist;
                        if (assistLocal != null) {
                            assistLocal.pause();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 4, th);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Deletes the selected items of one group found by id. Successes leave the group and are added
     * to the MediaStore removal list, and failures stay but are unselected. Every remaining item
     * is therefore unselected afterward, which is why the count is set to 0 without a recount. An
     * unknown id does nothing and sends no result message.
     */
    public final void deleteGroup(int categoryValue, int groupId) {
        recordCategoryStat(IPhotoSimilar.SimilarType.fromValue(categoryValue));
        ArrayList<String> deleteList = new ArrayList<>();
        PhotoSimilarCategory category = findOrCreateCategory(categoryValue);
        // The group is looked up again by id, so a group removed since the request was posted is
        // ignored.
        if (category.groupInfos.containsKey(groupId)) {
            PhotoGroup group = category.getGroupInfo(groupId);
            if (group != null) {
                CopyOnWriteArrayList<PhotoSimilarItem> items = group.items;
                boolean deleteFailed = false;
                Iterator<PhotoSimilarItem> it = items.iterator();
                while (it.hasNext()) {
                    PhotoSimilarItem item = it.next();
                    if (item.selected) {
                        String filePath = item.imagePath;
                        boolean deleted = ImageBucketLoader.deleteFile(new File(filePath));
                        item.selected = false;
                        if (!deleted) {
                            deleteFailed = true;
                            AppLog.warn("deleteItemsWithGroupFlagImpl, delete fail: " + item.imagePath);
                        } else {
                            items.remove(item);
                            deleteList.add(item.imagePath);
                        }
                    }
                }
                // A group with no items left is removed from the category.
                if (items.size() == 0) {
                    category.removeGroupInfo(group);
                } else {
                    group.selectedCount = 0;
                    group.selectAll = Boolean.FALSE;
                }
                if (deleteList.size() > 0) {
                    MediaFileUtils.removeFromMediaStore(this.context, deleteList);
                }
                refreshCategory(category.similarType);
                Handler handler = this.messageHandler;
                if (!deleteFailed) {
                    Message messageDeleteSuccess = handler.obtainMessage(4);
                    messageDeleteSuccess.arg1 = 1000;
                    handler.sendMessage(messageDeleteSuccess);
                } else {
                    Message messageDeleteFail = handler.obtainMessage(4);
                    messageDeleteFail.arg1 = 1001;
                    handler.sendMessage(messageDeleteFail);
                }
            }
        }
    }

    /**
     * Deletes one item from storage, whether or not it is selected, then recounts its group. For
     * example, with A selected, B the target and C unselected, deleting B gives selectedCount 1
     * and selectAll false. If the group is gone, nothing happens and no result message is sent.
     */
    public final void deleteItemOnWorkThread(PhotoSimilarItem targetItem) {
        recordCategoryStat(targetItem.similarType);
        ArrayList<String> deleteList = new ArrayList<>();
        PhotoSimilarCategory category = getCategory(targetItem.similarType);
        int groupId = targetItem.groupId;
        if (!category.groupInfos.containsKey(groupId)) {
            return;
        }
        PhotoGroup group = category.getGroupInfo(groupId);
        boolean deleteFailed = false;
        boolean isAllSelect = true;
        int selectCount = 0;
        Iterator<PhotoSimilarItem> it = group.items.iterator();
        while (it.hasNext()) {
            PhotoSimilarItem item = it.next();
            // Items are matched with equals, so the stored item is deleted even when the caller
            // passed a different object that compares equal.
            if (item.equals(targetItem)) {
                String filePath = item.imagePath;
                boolean deleted = ImageBucketLoader.deleteFile(new File(filePath));
                item.selected = false;
                if (deleted) {
                    group.items.remove(item);
                    deleteList.add(item.imagePath);
                    continue;
                }
                AppLog.warn("deleteItemOnWorkThread, delete fail: " + item.imagePath);
                deleteFailed = true;
            } else if (item.selected) {
                // A successfully deleted target leaves the group and is not counted. A target that
                // fails to delete stays unselected and clears the all-selected flag.
                selectCount++;
                continue;
            }
            isAllSelect = false;
        }
        if (group.items.size() == 0) {
            category.removeGroupInfo(group);
        } else {
            group.selectAll = isAllSelect;
            group.selectedCount = selectCount;
        }
        if (deleteList.size() > 0) {
            MediaFileUtils.removeFromMediaStore(this.context, deleteList);
        }
        refreshCategory(targetItem.similarType);
        Handler handler = this.messageHandler;
        if (!deleteFailed) {
            Message messageDeleteSuccess = handler.obtainMessage(4);
            messageDeleteSuccess.arg1 = 1000;
            handler.sendMessage(messageDeleteSuccess);
        } else {
            Message messageDeleteFail = handler.obtainMessage(4);
            messageDeleteFail.arg1 = 1001;
            handler.sendMessage(messageDeleteFail);
        }
    }

    /**
     * Removes from memory, in every category, the items whose path matches any given path ignoring
     * case, so /sdcard/DCIM/A.JPG matches /sdcard/dcim/a.jpg. It also drops groups left empty. No
     * file, MediaStore entry or message is involved.
     */
    public static void deleteItemsWithPath(PhotoSimilarImpl similarImpl, ArrayList<String> deleteList) {
        synchronized (similarImpl.categories) {
            Iterator<PhotoSimilarCategory> it = similarImpl.categories.iterator();
            while (it.hasNext()) {
                PhotoSimilarCategory category = it.next();
                if (category != null) {
                    Iterator<PhotoGroup> itGroup = category.groupInfos.values().iterator();
                    while (itGroup.hasNext()) {
                        PhotoGroup group = itGroup.next();
                        Iterator<PhotoSimilarItem> itItem = group.items.iterator();
                        while (itItem.hasNext()) {
                            PhotoSimilarItem item = itItem.next();
                            String currentPath = item.imagePath;
                            boolean deleteThis = false;
                            if (!TextUtils.isEmpty(currentPath)) {
                                Iterator<String> itDelete = deleteList.iterator();
                                while (true) {
                                    if (!itDelete.hasNext()) {
                                        break;
                                    } else if (currentPath.compareToIgnoreCase(itDelete.next()) == 0) {
                                        // The inner search stops at the first match, so each item
                                        // is removed at most once even when the list repeats a
                                        // path.
                                        deleteThis = true;
                                        break;
                                    }
                                }
                            }
                            if (deleteThis) {
                                group.items.remove(item);
                            }
                        }
                        // The group is removed through the values iterator of the groupInfos map.
                        if (group.items.size() == 0) {
                            itGroup.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Works on the category with type value 3 and stores force in isSelectAllDirty. For
     * MORE_SHOOTING items, onGroupFound reads that flag to preselect groups that arrive later.
     */
    public static void selectMoreShooting(PhotoSimilarImpl impl, boolean force) {
        PhotoSimilarCategory similarCluster = impl.findOrCreateCategory(3);
        similarCluster.isSelectAll = false;
        similarCluster.isSelectAllDirty = force;
        int selectedCount = 0;
        boolean isAllGroups = true;
        Iterator<PhotoGroup> it = similarCluster.groupList.iterator();
        while (it.hasNext()) {
            PhotoGroup group = it.next();
            int groupSelectCount = 0;
            Iterator<PhotoSimilarItem> itItem = group.items.iterator();
            while (itItem.hasNext()) {
                PhotoSimilarItem item = itItem.next();
                // With force, each item becomes selected unless it is the best one. Without force,
                // non-best items are cleared and best items keep their current state.
                if (force) {
                    item.selected = !item.isBest;
                } else if (!item.isBest) {
                    item.selected = false;
                }
                if (item.selected) {
                    groupSelectCount++;
                } else {
                    isAllGroups = false;
                }
            }
            group.selectAll = isAllGroups;
            group.selectedCount = groupSelectCount;
            selectedCount += groupSelectCount;
        }
        similarCluster.selectedCount = selectedCount;
        impl.messageHandler.sendMessage(impl.messageHandler.obtainMessage(6));
    }

    /**
     * Fans UI events out to registered listeners on the main thread. Each event method can be
     * called from any thread. It posts a Runnable to the main looper that walks a snapshot of the
     * copy-on-write listener list, skips null entries and stops as soon as stopping is set.
     */
    public class ScanCallbackDispatcher implements IPhotoSimilar.UiCallback {
        public final PhotoSimilarImpl outer = PhotoSimilarImpl.this;
        public final CopyOnWriteArrayList<IPhotoSimilar.UiCallback> callbacks;
        public final Handler handler;

        public ScanCallbackDispatcher() {
            CopyOnWriteArrayList<IPhotoSimilar.UiCallback> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            this.callbacks = copyOnWriteArrayList;
            // The handler is bound to the main looper, so listener callbacks run on the UI thread
            // whatever thread raised the event.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override // pritania.sdk.api.IPhotoSimilar.UiCallback
        public final void onScanStarted() {
            AppLog.log(1, "------- onScanStart ------");
            getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        // The iterator works on a snapshot, so a listener that registers or
                        // unregisters during this loop does not disturb it.
                        Iterator<IPhotoSimilar.UiCallback> it = ScanCallbackDispatcher.this.callbacks.iterator();
                        while (it.hasNext()) {
                            if (PhotoSimilarImpl.this.stopping) {
                                return;
                            }
                            IPhotoSimilar.UiCallback next = it.next();
                            if (next != null) {
                                next.onScanStarted();
                            }
                        }
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                    }
                }
            });
        }

        @Override // pritania.sdk.api.IPhotoSimilar.UiCallback
        public final void onCategoryUpdated(final IPhotoSimilar.SimilarType similarType) {
            AppLog.log(1, "onScanFoundOneGroup, similarType: " + similarType.typeValue);
            getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Iterator<IPhotoSimilar.UiCallback> it = ScanCallbackDispatcher.this.callbacks.iterator();
                        while (it.hasNext()) {
                            if (PhotoSimilarImpl.this.stopping) {
                                return;
                            }
                            IPhotoSimilar.UiCallback next = it.next();
                            if (next != null) {
                                next.onCategoryUpdated(similarType);
                            }
                        }
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 1, th);
                    }
                }
            });
        }

        @Override // pritania.sdk.api.IPhotoSimilar.UiCallback
        public final void onProgress(final int iTotalCount, final int iProcessedCount, final int iProgress, final long iTimeRemaining) {
            AppLog.log(1, SpanUtils.builderWithInts("onScanProgress, totalFind: ", iTotalCount, " processed: ", iProcessedCount, " percent: ").append(iProgress)
                    .append(" timeRemaining: ").append(iTimeRemaining).toString());
            getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Iterator<IPhotoSimilar.UiCallback> it = ScanCallbackDispatcher.this.callbacks.iterator();
                    while (it.hasNext()) {
                        if (PhotoSimilarImpl.this.stopping) {
                            return;
                        }
                        IPhotoSimilar.UiCallback next = it.next();
                        if (next != null) {
                            next.onProgress(iTotalCount, iProcessedCount, iProgress, iTimeRemaining);
                        }
                    }
                }
            });
        }

        @Override // pritania.sdk.api.IPhotoSimilar.UiCallback
        public final void onScanFinished() {
            AppLog.log(1, "----------- onScanFinishedAll  -------------");
            // The statistics upload is scheduled on the calling thread, before the listeners are
            // notified.
            StatsUploader.scheduleUpload(PhotoSimilarImpl.this.context);
            getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Iterator<IPhotoSimilar.UiCallback> it = ScanCallbackDispatcher.this.callbacks.iterator();
                    while (it.hasNext()) {
                        if (PhotoSimilarImpl.this.stopping) {
                            return;
                        }
                        IPhotoSimilar.UiCallback next = it.next();
                        if (next != null) {
                            next.onScanFinished();
                        }
                    }
                }
            });
        }

        @Override // pritania.sdk.api.IPhotoSimilar.UiCallback
        public final void onScanCancelled() {
            AppLog.log(1, "----------- onSelectStateChanged ----------- ");
            getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Iterator<IPhotoSimilar.UiCallback> it = ScanCallbackDispatcher.this.callbacks.iterator();
                        while (it.hasNext()) {
                            if (PhotoSimilarImpl.this.stopping) {
                                return;
                            }
                            IPhotoSimilar.UiCallback next = it.next();
                            if (next != null) {
                                next.onScanCancelled();
                            }
                        }
                    } catch (Throwable th) {
                        ErrorHandler.report(PhotoSimilarImpl.this.context, 65535, 3, th);
                    }
                }
            });
        }

        @Override // pritania.sdk.api.IPhotoSimilar.UiCallback
        public final void onScanningChanged(final boolean isScanning) {
            AppLog.log(1, "onDeleteCompleted: " + isScanning);
            getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Iterator<IPhotoSimilar.UiCallback> it = ScanCallbackDispatcher.this.callbacks.iterator();
                    while (it.hasNext()) {
                        if (PhotoSimilarImpl.this.stopping) {
                            return;
                        }
                        IPhotoSimilar.UiCallback next = it.next();
                        if (next != null) {
                            next.onScanningChanged(isScanning);
                        }
                    }
                }
            });
        }

        public final Handler getHandler() {
            return this.handler;
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void startForceScan() {
        startScanInternal(true);
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void startScan() {
        startScanInternal(false);
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final IPhotoSimilar.ScanOption getOption() {
        // Replaces a null left by setOption(null) with defaults, so callers always get an object
        // they can edit.
        if (this.option == null) {
            this.option = new IPhotoSimilar.ScanOption();
        }
        return this.option;
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void setOption(IPhotoSimilar.ScanOption option) {
        // The option is read at scan time by buildScanPaths, queryAllPhotos, onGroupFound and the
        // cache lookup. A null option means no type filter, default paths and all statistics
        // counters.
        this.option = option;
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void registerUiCallback(IPhotoSimilar.UiCallback callback) {
        if (callback == null) {
            return;
        }
        // Each listener is added only once, and registering it again is ignored.
        if (!this.callbackDispatcher.callbacks.contains(callback)) {
            this.callbackDispatcher.callbacks.add(callback);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void unregisterUiCallback(IPhotoSimilar.UiCallback callback) {
        if (callback == null) {
            return;
        }
        this.callbackDispatcher.callbacks.remove(callback);
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final boolean isScanning() {
        // Returns the volatile working flag, which is true from scan start until the native side
        // reports completion or the scan is torn down.
        return this.working;
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void uploadStatistics() {
        AppLog.log(1, " ------ uploadStatistics ----");
        AppLog.log(2, "do statistics upload check!");
        if (!TextUtils.isEmpty(null)) {
            new Thread(new ScanTrigger(this.context), "pritania-qs").start();
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void setUseCache(boolean useCache) {
        // Takes effect on the next non-forced scan start, when tryUseCache reads it.
        this.useCache = useCache;
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void setCacheExpireTime(long expireTime) {
        // Takes effect on the next non-forced scan start, when tryUseCache reads it as a limit in
        // milliseconds.
        this.cacheExpireTime = expireTime;
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void setCacheOccurTime(long occurTime) {
        // The value is read only when a finished scan saves its results.
        this.cacheOccurTime = occurTime;
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void selectItem(PhotoSimilarItem item, boolean selected) {
        Handler handler = this.messageHandler;
        if (item == null) {
            return;
        }
        try {
            // The item's flag changes at once on the calling thread. Group and category counts
            // catch up when message 16 runs on the scan thread.
            item.selected = selected;
            handler.sendMessage(handler.obtainMessage(16, item));
        } catch (Throwable th) {
            ErrorHandler.report(this.context, item.similarType.typeValue, 3, th);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void deleteItem(PhotoSimilarItem item) {
        try {
            // A null item is reported as an error and nothing is queued.
            if (item == null) {
                ErrorHandler.report(this.context, 65535, 5, new IllegalArgumentException("deleteItem is null!"));
            } else {
                Message message = this.messageHandler.obtainMessage(14);
                message.obj = item;
                this.messageHandler.sendMessage(message);
            }
        } catch (Throwable th) {
            ErrorHandler.report(this.context, 65535, 5, th);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void selectAll(PhotoGroup groupInfo, boolean selectAll) {
        if (groupInfo == null) {
            return;
        }
        // The flag is set on the calling thread. Message 15 then copies it onto the items and
        // refreshes the counts on the scan thread.
        groupInfo.selectAll = selectAll;
        this.messageHandler.sendMessage(this.messageHandler.obtainMessage(15, groupInfo));
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void deleteItems(PhotoGroup groupInfo) {
        if (groupInfo == null) {
            IllegalArgumentException exception = new IllegalArgumentException("groupInfo is null!");
            ErrorHandler.report(this.context, 65535, 5, exception);
        } else {
            // Only the type value and group id travel in the message. The handler looks the group
            // up again, so a group removed in the meantime is ignored.
            Message message = this.messageHandler.obtainMessage(9);
            message.arg1 = groupInfo.similarType.typeValue;
            message.arg2 = groupInfo.groupId;
            this.messageHandler.sendMessage(message);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void selectAll(PhotoSimilarCategory similarCategory, boolean selectAll) {
        if (similarCategory == null) {
            return;
        }
        try {
            // A MORE_SHOOTING category goes to message 17, which exempts best items. Every other
            // category goes to message 13, which sets every item alike.
            if (similarCategory.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
                Message message = this.messageHandler.obtainMessage(17);
                message.arg1 = selectAll ? 1 : 0;
                message.obj = similarCategory;
                this.messageHandler.sendMessage(message);
            } else {
                Message message = this.messageHandler.obtainMessage(13);
                message.arg1 = similarCategory.similarType.typeValue;
                message.arg2 = selectAll ? 1 : 0;
                this.messageHandler.sendMessage(message);
            }
        } catch (Throwable th) {
            ErrorHandler.report(this.context, similarCategory.similarType.typeValue, 3, th);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void deleteItems(PhotoSimilarCategory similarCategory) {
        try {
            if (similarCategory == null) {
                ErrorHandler.report(this.context, 65535, 5, new IllegalArgumentException("SimilarCategory is null!"));
            } else {
                Message message = this.messageHandler.obtainMessage(9);
                message.arg1 = similarCategory.similarType.typeValue;
                message.arg2 = -1;
                this.messageHandler.sendMessage(message);
            }
        } catch (Throwable th) {
            ErrorHandler.report(this.context, 65535, 5, th);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final PhotoSimilarCategory getCategory(IPhotoSimilar.SimilarType similarType) {
        try {
            // Creates the category if it is missing. A null type throws here, which is reported
            // with the code 65535 and answered with an empty OTHER category that is not added to
            // the list.
            return findOrCreateCategory(similarType.typeValue);
        } catch (Throwable th) {
            int typeValue = 65535;
            if (similarType != null) {
                typeValue = similarType.typeValue;
            }
            ErrorHandler.report(this.context, typeValue, 2, th);
            return new PhotoSimilarCategory(IPhotoSimilar.SimilarType.OTHER);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void destroy() {
        try {
            AppLog.log(1, "---------destroy---------");
            destroyInternal();
        } catch (Throwable th) {
            ErrorHandler.report(this.context, 65535, 4, th);
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final List<PhotoSimilarCategory> getAllCategoryList() {
        try {
            // Returns a copy of the list, so callers can iterate without the lock. The category
            // objects inside are the shared ones.
            return new ArrayList<>(this.categories);
        } catch (Throwable th) {
            ErrorHandler.report(this.context, 65535, 2, th);
            return new ArrayList<>();
        }
    }

    /**
     * Counts one use down and runs teardown only on the call that brings the count to zero. It
     * drops the listeners, clears the results, resets the flags, raises nativeStopping and queues
     * message 7. That message stops the native side and quits the scan thread, after this method
     * has already cleared the state on the caller's thread.
     */
    public final void destroyInternal() {
        synchronized (singletonLock) {
            this.scanStartTime = 0L;
            singletonCallCount--;
            AppLog.log(1, "destroy mSingletonCallCount: " + singletonCallCount);
            if (singletonCallCount == 0) {
                // stopping is set first, so runnables already posted to the main looper stop
                // notifying listeners.
                this.stopping = true;
                this.callbackDispatcher.callbacks.clear();
                resetState();
                this.working = false;
                this.scanned = false;
                if (this.messageHandler != null) {
                    // nativeStopping is raised before the teardown message so that a query
                    // starting meanwhile waits for stopNativeScan.
                    nativeStopping = true;
                    Message listenerMessage = this.messageHandler.obtainMessage(7);
                    listenerMessage.obj = instance;
                    this.messageHandler.sendMessage(listenerMessage);
                }
                instance = null;
                AppLog.log(1, "destroy success!");
            }
        }
    }

    @Override // pritania.sdk.api.IPhotoSimilar
    public final void stop() {
        AppLog.log(1, "--------- stop ---------");
        Handler handler = this.messageHandler;
        // Queues message 19, which pauses the assist. The scan thread and the results stay, and a
        // later startScan clears the paused flag.
        Message message = handler.obtainMessage(19);
        message.obj = "";
        handler.sendMessage(message);
    }
}
