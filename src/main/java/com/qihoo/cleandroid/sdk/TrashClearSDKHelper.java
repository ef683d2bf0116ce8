/*
 * Runs a junk scan and clear through an ITrashClear implementation and keeps the results as
 * per-type TrashCategory objects. scan() must run first: it creates fresh categories, then starts
 * the scan, and the implementation reports back through trashScanCallback. That callback sorts
 * each found item into a category and keeps running size totals. finishScan then reshapes the
 * lists once and builds a ResultSummaryInfo through summarize. doClear splits selected items into
 * a delete list and a keep list, records both and hands the delete list to the implementation.
 * Selection and whitelist changes update items, refresh their categories and rebuild the summary,
 * all under the Lock supplied by the implementation.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import clear.sdk.AutoClearManager;
import clear.sdk.BaseClearHelper;
import clear.sdk.ClearRecorder;
import clear.sdk.LocaleText;
import clear.sdk.ResidualCategoryHandler;
import clear.sdk.ResidualCategoryProcessor;
import clear.sdk.SdkConfig;
import clear.sdk.StatsCollector;
import clear.sdk.SystemCacheHelper;
import clear.sdk.TextIds;
import clear.sdk.TrashInfoGrouper;

import com.qihoo.cleandroid.sdk.i.debrisclear.ICallbackDebrisScan;
import com.qihoo.cleandroid.sdk.i.trashclear.ICallbackTrashClear;
import com.qihoo.cleandroid.sdk.i.trashclear.ICallbackTrashScan;
import com.qihoo.cleandroid.sdk.i.trashclear.ITrashClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashClearUtils;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.qihoo.cleandroid.sdk.utils.SharedPrefUtils;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;

public class TrashClearSDKHelper extends BaseClearHelper {

    protected static final String TAG = "TrashClearSDKHelper";

    /**
     * Collects items reported with type 324 during a scan. finishScan merges them into
     * junkCategory by package, and getTrashClearCategoryList never returns this category.
     */
    public TrashCategory adCategory;
    /**
     * When true, summarize subtracts the sizes of overlapping items from the summary totals. It is
     * set only through setRemoveOverlapData.
     */
    public boolean removeOverlap;
    /**
     * Receives items rerouted from other categories while SdkConfig.debrisScanEnabled is on, and
     * sums their "ext_debris_num" counts in debrisNum.
     */
    public TrashCategory debrisCategory;
    public TrashCategory duplicateCategory;
    /**
     * Told by refreshSummary after each rebuilt summary: reSpitData when needSplitData is true,
     * refreshData otherwise.
     */
    public ExpandCallback expandCallback;
    public TrashCategory junkCategory;
    /**
     * Taken from trashClearImpl in the constructor and shared with it, so scan and clear callbacks
     * and caller-side updates run one at a time. When it is null, acquireLock and releaseLock do
     * nothing.
     */
    protected Lock mLockObj;
    public TrashCategory logCategory;
    /**
     * Replaced whole by refreshSummary and by scan(), never edited in place, so a caller holding
     * an old instance keeps old numbers.
     */
    protected ResultSummaryInfo mResultSummaryInfo;
    /**
     * Notified of the running debris count. It is consulted only when debris scanning is enabled.
     */
    protected ICallbackDebrisScan mDebrisScanCallback;

    public TrashCategory residualFileCategory;

    public TrashCategory residueCategory;

    /**
     * Holds items of type 322 apart from junk during the scan. At finishScan its list becomes the
     * subList of one group item placed at the head of junkCategory.
     */
    public TrashCategory systemCacheCategory;
    public TrashCategory tempCategory;
    /**
     * Does the actual scanning, deleting and option handling. It also provides the lock.
     */
    public final ITrashClear trashClearImpl;
    /**
     * Created lazily by the single-item onWhitelistChanged, which also calls init(2) on it.
     */
    public IWhitelist whitelist;

    /**
     * Passed to trashClearImpl.scan. Each method takes the lock and does nothing once the scan is
     * cancelled. Any Throwable is swallowed, so an item that fails is simply not counted.
     */
    public final ICallbackTrashScan trashScanCallback = new ICallbackTrashScan() {

        // Running totals across all categories since the last onStart. onStart is the only place
        // that resets them, so they span everything the implementation reports between onStart
        // calls.
        private long selectedSize = 0;

        private long totalSize = 0;

        @Override
        public void onFinished(int type) {
            try {
                acquireLock();
                if (isScanCancelled()) {
                    return;
                }
                finishScan(type);
            } catch (Throwable localThrowable) {
            } finally {
                releaseLock();
            }
        }

        @Override
        public void onFoundItem(TrashInfo info) {
            try {
                acquireLock();
                if (isScanCancelled()) {
                    return;
                }
                if (info == null) {
                    return;
                }

                TrashCategory category = null;

                int type = info.type;
                // Types 322 and 324 go to their own holding categories here, although
                // getCategoryByType would send them to junk. finishScan folds them into junk
                // later.
                if (322 == type) {
                    category = systemCacheCategory;
                } else if (324 == type) {
                    category = adCategory;
                } else if (35 == type) {
                    // Drops a residual-file item whose path matches an already listed one,
                    // ignoring case. The drop happens before any counting, so the same path is
                    // never counted twice.
                    category = residualFileCategory;
                    // 去系统残留去重
                    String cachePath = info.path;
                    // Items with an empty path skip the duplicate check and are always added.
                    if (TextUtils.isEmpty(cachePath) == false && category != null) {
                        for (TrashInfo item : category.trashInfoList) {
                            if (cachePath.equalsIgnoreCase(item.path)) {
                                return;
                            }
                        }
                    }
                } else {
                    category = getCategoryByType(type);
                }

                // The category is null only when the fields are still unset, which happens if
                // scan() has not run. The item is then ignored.
                if (category == null) {
                    return;
                }

                // Debris rerouting. Types 33, 321 and 323 move to debrisCategory only if
                // "ext_debris_num" is above zero. The listed 36x types and 324 move only when
                // clearType is 2, whatever their count. Every other type stays where it is.
                // Example: with debrisNum at 5, an item carrying 3 makes it 8, and 8 is reported
                // to mDebrisScanCallback.
                if (SdkConfig.debrisScanEnabled) {
                    boolean calc = true;
                    int newType = info.type;
                    if (33 == newType || 321 == newType || 323 == newType) {
                        long debrisNum = info.bundle.getLong("ext_debris_num");
                        if (debrisNum > 0) {
                            category = debrisCategory;
                            category.debrisNum += debrisNum;
                        } else {
                            calc = false;
                        }
                    } else if (361 == newType || 363 == newType || 365 == newType
                            || 324 == newType || 367 == newType || 368 == newType) {
                        if (info.clearType == 2) {
                            category = debrisCategory;
                            long debrisNum = info.bundle.getLong("ext_debris_num");
                            debrisCategory.debrisNum += debrisNum;
                        } else {
                            calc = false;
                        }
                    } else {
                        calc = false;
                    }
                    // calc is true only when the item was rerouted, so the callback fires only
                    // when the debris count may have changed.
                    if (calc && mDebrisScanCallback != null) {
                        mDebrisScanCallback.onFoundDebrisNum(debrisCategory.debrisNum);
                    }

                }

                // The item is listed before the overlap check, so an overlapping item still shows
                // in its category but adds nothing to any size.
                category.trashInfoList.add(info);

                int infoType = info.type;
                // Duplicate and residual-file items that carry an "overlapPath" are left out of
                // the totals. summarize ties them to the main item at that path instead.
                if ((34 == infoType || 35 == infoType)
                        && info.bundle.getString("overlapPath") != null) {
                    return;
                }
                // Example: a selected 10-byte item adds 10 to the category's size and selectedSize
                // and 10 to both running totals. An unselected one adds only to the two size
                // totals.
                boolean isSelected = info.isSelected;
                if (isSelected) {
                    category.selectedSize += info.size;
                    selectedSize += info.size;
                }
                category.size += info.size;
                totalSize += info.size;

                // system cache sizes are also counted in the junk category
                if (322 == info.type) {
                    // A type-322 item is counted a second time, in junkCategory. Its size always
                    // goes in, but its selected size goes in only when singleClearAsc or
                    // includeSelectedCache is set. The running totals were already updated, so
                    // they count it once.
                    category = junkCategory;
                    if (SystemCacheHelper.singleClearAsc || SystemCacheHelper.includeSelectedCache) {
                        if (isSelected) {
                            category.selectedSize += info.size;
                        }
                    }
                    category.size += info.size;
                }
                // Two reports: the first carries the totals of the category just updated, which is
                // junk for type 322. The second carries the overall running totals.
                if (mScanCallback != null) {
                    mScanCallback.onFoundJunk(category.type, category.size,
                            category.selectedSize, info);
                    mScanCallback.onFoundJunk(totalSize, selectedSize, info);
                }
            } catch (Throwable localThrowable) {
            } finally {
                releaseLock();
            }
        }

        @Override
        public void onProgress(int type, int percent, String pkg) {
            try {
                acquireLock();
                if (isScanCancelled()) {
                    return;
                }
                if (mScanCallback != null) {
                    mScanCallback.onProgressUpdate(type, percent, pkg);
                }
            } catch (Throwable localTrowable) {
            } finally {
                releaseLock();
            }
        }

        @Override
        public void onSingleTaskEnd(int type) {
            try {
                acquireLock();
                if (isScanCancelled()) {
                    return;
                }
                if (mScanCallback != null) {
                    TrashCategory category = getTrashClearCategory(type);
                    if (category == null) {
                        mScanCallback.onSingleTaskEnd(type, 0, 0);
                    } else {
                        mScanCallback.onSingleTaskEnd(type, category.size, category.selectedSize);
                    }
                }
            } catch (Throwable localThrowable) {
            } finally {
                releaseLock();
            }
        }

        @Override
        public void onStart() {
            selectedSize = 0;
            totalSize = 0;
        }
    };

    /**
     * Passed to trashClearImpl.clearByTrashInfo in doClear to receive clear progress and the end
     * of the clear.
     */
    public final ICallbackTrashClear trashClearCallback = new ICallbackTrashClear() {

        @Override
        public void onFinished(int type) {
            try {
                acquireLock();
                if (isClearCancelled()) {
                    return;
                }
                clearFinish();
            } catch (Throwable e) {

            } finally {
                releaseLock();
            }
        }

        @Override
        public void onProgress(int cur, int max, TrashInfo trashInfo) {
            try {
                acquireLock();
                if (isClearCancelled()) {
                    return;
                }
            } catch (Throwable e) {
            } finally {
                releaseLock();
            }

            if (mClearCallback != null) {
                mClearCallback.onProgressUpdate(cur, max, trashInfo);
            }
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * All category fields stay null until scan() runs. Methods that read them directly, such as
     * finishScan and onWhitelistChanged, need a scan first.
     */
    public TrashClearSDKHelper(Context context) {
        super(context);

        mResultSummaryInfo = new ResultSummaryInfo();

        mLockObj = null;

        removeOverlap = false;

        trashClearImpl = ClearSDKUtils.getTrashClearImpl(context);
        mLockObj = trashClearImpl.getLock();
    }

    /**
     * Returns the paths of the children in "subList", or the item's own path when there is no such
     * list. Example: a parent with children at /x and /y gives [/x, /y]. A leaf at /z gives [/z].
     */
    public static ArrayList getSubPaths(TrashInfo info) {
        ArrayList paths = new ArrayList(1);
        List chidList = info.bundle.getParcelableArrayList("subList");
        if (chidList != null) {
            Iterator chidList_iterator = chidList.iterator();

            while (chidList_iterator.hasNext()) {
                TrashInfo item = (TrashInfo) chidList_iterator.next();
                paths.add(item.path);
            }
        } else {
            paths.add(info.path);
        }
        return paths;
    }

    /**
     * Sorts one item into needDelInfo (to delete) or list (to keep). doClear passes its delete
     * list first and the category's new keep list second. Items TrashClearUtils.isCanClear rejects
     * are kept. A single clear deletes only items carrying "isClearFlag". A full clear with type
     * 12 deletes only items carrying "onekeyClearFlag". Any other full clear deletes every
     * clearable item.
     */
    public static void classifyInfo(int type, boolean isSingle, ArrayList needDelInfo, ArrayList list, TrashInfo info, String src) {

        // 不需要清理
        if (!TrashClearUtils.isCanClear(info)) {
            list.add(info);
            return;
        }

        if (isSingle) {
            boolean isClearFlag = info.bundle.getBoolean("isClearFlag", false);
            if (isClearFlag) {
                needDelInfo.add(info);
            } else {
                list.add(info);
            }
        } else {
            if (12 == type) {
                boolean isOneKeyClearFlag = info.bundle.getBoolean("onekeyClearFlag", false);
                if (isOneKeyClearFlag) {
                    needDelInfo.add(info);
                } else {
                    list.add(info);
                }

            } else {
                needDelInfo.add(info);
            }
        }

        // Only items that passed isCanClear get the "src" tag, which is the parent's desc passed
        // in by doClear.
        info.bundle.putString("src", src);
    }

    /**
     * Groups items by their "overlapPath" bundle value. Items without one are ignored. Example:
     * two items pointing at /a/cache end up in one list under that key.
     */
    public static void putOverlapInfo(HashMap overlapMap, TrashInfo info) {
        String dirPath = info.bundle.getString("overlapPath");
        if (dirPath != null) {
            ArrayList list = (ArrayList) overlapMap.get(dirPath);
            if (list == null) {
                list = new ArrayList(3);
            }
            list.add(info);
            overlapMap.put(dirPath, list);
        }
    }

    @Override
    public void cancelClear() {
        try {
            acquireLock();
            trashClearImpl.cancelClear();
            super.cancelClear();
            clearFinish();
        } catch (Throwable localThrowable) {
        } finally {
            releaseLock();
        }
    }

    @Override
    public void cancelScan() {
        try {
            acquireLock();
            trashClearImpl.cancelScan();
            super.cancelScan();
            finishScan(0);
        } catch (Throwable localThrowable) {
        } finally {
            releaseLock();
        }
    }

    @Override
    public void clear() {
        long beginTime = System.currentTimeMillis();

        // Read before clearing, because doClear replaces the summary with one built from the kept
        // items only.
        ResultSummaryInfo info = getResultInfo();
        long beginSize = info.selectedSize;

        long beginSpace[] = StorageDeviceUtils.getStorageSize(mContext);
        long availSize = beginSpace[1];

        StatsCollector.getInstance().collect("cl", "cl", "clear");

        clear(mType);

        StatsCollector.getInstance().collect("cl", "cty", String.valueOf(mType));
        StatsCollector.getInstance().collect("cl", "ct", String.valueOf((System.currentTimeMillis() - beginTime)));
        StatsCollector.getInstance().collect("cl", "cse", String.valueOf(beginSize));
        long endSpace[] = StorageDeviceUtils.getStorageSize(mContext);
        long afterSize = endSpace[1];
        // Example: 500 before and 800 after records 300. If other writes leave 450 after, the
        // difference is negative and 0 is recorded.
        long freedSize = afterSize - availSize;
        if (freedSize <= 0) {
            freedSize = 0;
        }
        StatsCollector.getInstance().collect("cl", "csa", String.valueOf(freedSize));
        StatsCollector.getInstance().save("cl");
    }

    /**
     * Clears only the given items. Each clearable item, and each clearable child in its "subList",
     * is marked with "isClearFlag". Their category types are collected, and doClear runs in single
     * mode, so classifyInfo deletes only flagged entries.
     */
    public void clear(List<TrashInfo> list) {
        if (list == null) {
            return;
        }

        // A set, so a category is passed once however many of its items are in the list.
        HashSet categorySet = new HashSet(8);
        for (TrashInfo info : list) {
            int type = TrashClearUtils.getTrashCategoryType(info);
            categorySet.add(type);

            // 检测到可以清理，设置为true
            if (TrashClearUtils.isCanClear(info)) {
                info.bundle.putBoolean("isClearFlag", true);
            }
            ArrayList infoList = info.bundle.getParcelableArrayList("subList");
            if (infoList != null) {
                for (TrashInfo info2 : (ArrayList<TrashInfo>) infoList) {
                    // 检测到可以清理，设置为true
                    if (TrashClearUtils.isCanClear(info2)) {
                        info2.bundle.putBoolean("isClearFlag", true);
                    }
                }
            }
        }

        ArrayList<TrashCategory> categoryList = new ArrayList(4);
        for (Iterator iterator = categorySet.iterator(); iterator.hasNext(); ) {
            int type = (Integer) iterator.next();
            TrashCategory category = getTrashClearCategory(type);
            if (category == null) {
                continue;
            }
            categoryList.add(category);
        }

        doClear(11, categoryList, true);
    }

    /**
     * Full clear over every non-empty category. SystemCacheHelper gets junkCategory to prepare
     * before the lists are split.
     */
    public void clear(int verifyType) {
        SystemCacheHelper.prepareClear(junkCategory, mContext);

        doClear(verifyType, getTrashClearCategoryList(), false);
    }

    /**
     * For each category: works on a clone, moves the items to delete into one shared list and
     * keeps the rest as the clone's new item list. The clone then replaces the matching field, and
     * the summary is rebuilt. Finally the delete list's total size is added to the stored history,
     * both lists are recorded, the delete list goes to the implementation, and the record is
     * saved.
     */
    public void doClear(int verifyType,
                        List<TrashCategory> categoryList,
                        boolean isSingle) {

        clearStart();

        ArrayList<TrashInfo> list = new ArrayList();

        ClearRecorder writeFileUtil = new ClearRecorder(1);

        if (categoryList != null) {

            for (TrashCategory category : categoryList) {
                if (category.trashInfoList == null) {
                    continue;
                }
                TrashCategory temp;
                try {
                    // The new item list is set on the clone, and the switch below points the field
                    // at the clone, so the category object that was passed in never gets its list
                    // replaced. A category that cannot be cloned is skipped whole and stays as it
                    // was.
                    temp = category.clone();
                } catch (CloneNotSupportedException e) {
                    continue;
                }

                ArrayList<TrashInfo> infoList = new ArrayList();
                for (TrashInfo info : temp.trashInfoList) {

                    ArrayList subInfoList = info.bundle.getParcelableArrayList("subList");

                    // A type-322 group that SystemCacheHelper says cannot be cleared is kept
                    // whole, and its children are never classified.
                    if (322 == info.type
                            && !SystemCacheHelper.isClearable(mContext, subInfoList)) {
                        infoList.add(info);
                        continue;
                    }

                    // Leaf items are classified directly, using their own desc as "src".
                    if (subInfoList == null || subInfoList.size() < 1) {
                        classifyInfo(verifyType, isSingle, list, infoList, info, info.desc);
                        continue;
                    }

                    // A parent's children are classified one by one. If any are kept, a clone of
                    // the parent that holds only those children takes its place. Example: 3
                    // children with 2 deleted leave a clone holding 1. If all are deleted, the
                    // parent is dropped.
                    ArrayList<TrashInfo> tempList = new ArrayList(subInfoList.size());
                    for (TrashInfo subInfo : (ArrayList<TrashInfo>) subInfoList) {
                        classifyInfo(verifyType, isSingle, list, tempList, subInfo, info.desc);
                    }

                    if (tempList.size() > 0) {
                        TrashInfo newInfo = null;
                        try {
                            newInfo = info.clone();
                        } catch (CloneNotSupportedException e) {
                            // If the parent cannot be cloned, its kept children are not added back
                            // to the category.
                            continue;
                        }

                        newInfo.bundle.putParcelableArrayList("subList", tempList);

                        infoList.add(newInfo);
                    }
                }

                temp.trashInfoList = infoList;

                // Recounts the clone's totals from the reduced list before it is recorded and
                // installed.
                TrashClearUtils.refresh(temp);

                writeFileUtil.record(infoList, false);

                // Only these category types are written back. adCategory and systemCacheCategory
                // keep their old objects.
                switch (temp.type) {
                    case 32:
                        junkCategory = temp;
                        break;
                    case 323:
                        tempCategory = temp;
                        break;
                    case 34:
                        duplicateCategory = temp;
                        break;
                    case 33:
                        logCategory = temp;
                        break;
                    case 36:
                        residueCategory = temp;
                        break;
                    case 35:
                        residualFileCategory = temp;
                        break;
                    case 40:
                        debrisCategory = temp;
                        break;
                }

            }
        }

        // The summary now reflects the kept items. Overlap selection is not recalculated, and
        // expandCallback gets reSpitData.
        refreshSummary(null, false, true);

        long singleClearTotalSize = 0;
        for (TrashInfo info : list) {
            singleClearTotalSize += info.size;
        }

        // Running total across clears, persisted in shared preferences. It is updated before
        // clearByTrashInfo runs, so it counts what was sent for deletion. Example: a stored 200
        // plus a clear of 50 stores 250.
        long lastSingleClearTotalSize = SharedPrefUtils.getLong(mContext, "o_c_t_h", 0);
        SharedPrefUtils.setLong(mContext, "o_c_t_h", singleClearTotalSize + lastSingleClearTotalSize);

        writeFileUtil.record(list, true);

        trashClearImpl.clearByTrashInfo(list, trashClearCallback);

        writeFileUtil.save(mContext);
    }

    /**
     * Returns the stored running total written by doClear, or 0 if none has been stored.
     */
    public long getClearHistory() {
        return SharedPrefUtils.getLong(mContext, "o_c_t_h", 0);
    }

    public List<TrashInfo> getClearList() {
        return getClearList(mType);
    }

    public List<TrashInfo> getClearList(int verifyType) {
        return getClearList(verifyType, getTrashClearCategoryList());
    }

    /**
     * Collects selected, non-whitelisted leaf items. A parent with a non-empty "subList"
     * contributes only its qualifying children, never itself. With verifyType 12 an item also
     * needs "onekeyClearFlag". Unlike classifyInfo, no isCanClear check is made.
     */
    public List<TrashInfo> getClearList(int verifyType, List<TrashCategory> categories) {
        ArrayList<TrashInfo> clearList = new ArrayList();
        Iterator iterator;

        if (categories != null) {
            for (iterator = categories.iterator(); iterator.hasNext(); ) {
                TrashCategory category = (TrashCategory) iterator.next();
                if (category.trashInfoList == null) {
                    continue;
                }
                Iterator iterator2 = category.trashInfoList.iterator();
                while (iterator2.hasNext()) {
                    TrashInfo info = (TrashInfo) iterator2.next();

                    ArrayList<TrashInfo> subInfoList = info.bundle.getParcelableArrayList("subList");
                    if (subInfoList != null && subInfoList.size() != 0) {
                        for (TrashInfo trashInfo : subInfoList) {
                            if (trashInfo.isSelected == true
                                    && trashInfo.isInWhiteList == false) {
                                if (12 == verifyType) {
                                    boolean isOneKeyClearFlag = trashInfo.bundle.getBoolean("onekeyClearFlag", false);
                                    if (isOneKeyClearFlag) {
                                        clearList.add(trashInfo);
                                    }
                                } else {
                                    clearList.add(trashInfo);
                                }
                            }
                        }
                    } else {
                        if (info.isSelected == true && info.isInWhiteList == false) {
                            if (12 == verifyType) {
                                boolean isOneKeyClearFlag = info.bundle.getBoolean("onekeyClearFlag", false);
                                if (isOneKeyClearFlag) {
                                    clearList.add(info);
                                }
                            } else {
                                clearList.add(info);
                            }
                        }
                    }
                }
            }
        }
        return clearList;
    }

    /**
     * Implemented by the caller and told by refreshSummary whether the list layout must be rebuilt
     * (reSpitData) or only refreshed (refreshData).
     */
    public interface ExpandCallback {
        void reSpitData();

        void refreshData();
    }

    /**
     * Reshapes the scan results at most once per scan. It refreshes and sorts each category,
     * merges ads into junk, adds the system cache group and groups duplicates. It then processes
     * residual files, builds the summary with overlap handling, marks the scan finished, may start
     * an auto clear, and records statistics. It is called from onFinished and cancelScan with the
     * lock held.
     */
    public final void finishScan(int type) {

        // has scan finish
        if (isScanFinish()) {
            return;
        }

        if (residueCategory != null) {
            TrashClearUtils.refresh(residueCategory);
            TrashClearUtils.sort(residueCategory.trashInfoList);
        }
        if (junkCategory != null) {
            System.currentTimeMillis();

            // merge ad items into the junk category entries of the same package
            if (adCategory.trashInfoList != null && adCategory.trashInfoList.size() != 0
                    && junkCategory.trashInfoList != null) {

                // For each ad item, the first junk item with the same packageName is looked up.
                // Without a match, a new type-321 parent is made, named after the installed app or
                // the ad's desc, and the ad is put in its subList. Later ads of that package find
                // this parent, so they all end up under one group.
                for (TrashInfo adInfo : adCategory.trashInfoList) {
                    // 是否有相同包名
                    TrashInfo findInfo = null;
                    for (TrashInfo info : junkCategory.trashInfoList) {
                        if (adInfo.packageName.equals(info.packageName)) {
                            findInfo = info;
                            break;
                        }
                    }
                    if (findInfo == null) {
                        TrashInfo temp = new TrashInfo();
                        temp.desc = SystemUtils.getAppName(adInfo.packageName, mContext.getPackageManager());
                        if (TextUtils.isEmpty(temp.desc)) {
                            temp.desc = adInfo.desc;
                        }
                        temp.packageName = adInfo.packageName;
                        temp.type = 321;

                        Bundle bundle = new Bundle();
                        ArrayList tempList = new ArrayList(3);
                        bundle.putParcelableArrayList("subList", tempList);
                        temp.bundle = bundle;

                        junkCategory.trashInfoList.add(temp);

                        tempList.add(adInfo);

                    } else {
                        // A matched junk item with no "subList" becomes a parent. A clone of
                        // itself becomes the first child, relabelled with the localized "Data"
                        // text when it had a desc, and the ad item follows.
                        ArrayList tempList = findInfo.bundle.getParcelableArrayList("subList");
                        if (tempList == null) {
                            TrashInfo temp = null;
                            try {
                                temp = findInfo.clone();
                            } catch (CloneNotSupportedException e) {
                                continue;
                            }
                            tempList = new ArrayList(3);
                            findInfo.bundle.putParcelableArrayList("subList", tempList);
                            if (temp.desc != null) {
                                temp.desc = LocaleText.get(mContext,
                                        TextIds.data,
                                        "数据", "Data");
                            }
                            tempList.add(temp);
                        }
                        tempList.add(adInfo);
                    }
                }
            }

            // Sorting happens before the system cache group is inserted, so the sort cannot move
            // the group from index 0.
            TrashClearUtils.refresh(junkCategory);
            TrashClearUtils.sort(junkCategory.trashInfoList);


            // put the system cache items as one group at the top of the junk category
            if (systemCacheCategory != null && systemCacheCategory.trashInfoList != null
                    && systemCacheCategory.trashInfoList.size() > 0) {

                // The system cache list is updated, recounted and sorted first, then wrapped as
                // the "subList" of a single type-322 group item.
                SystemCacheHelper.update(systemCacheCategory.trashInfoList, mContext);

                TrashClearUtils.refresh(systemCacheCategory);
                TrashClearUtils.sort(systemCacheCategory.trashInfoList);

                TrashInfo temp = new TrashInfo();
                temp.desc = LocaleText.get(mContext, TextIds.systemCache,
                        "系统缓存",
                        "System cache");
                temp.type = 322;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("subList", systemCacheCategory.trashInfoList);
                temp.bundle = bundle;

                // Any type-322 item already at the head is removed first, so at most one group
                // sits there.
                if (junkCategory.trashInfoList.size() > 0 && junkCategory.trashInfoList.get(0).type
                        == 322) {
                    junkCategory.trashInfoList.remove(0);
                }
                junkCategory.trashInfoList.add(0, temp);
            }


            // Recounts junk totals so they include the new group.
            TrashClearUtils.refresh(junkCategory);
        }

        if (tempCategory != null) {
            TrashClearUtils.refresh(tempCategory);
            TrashClearUtils.sort(tempCategory.trashInfoList);
        }

        if (logCategory != null) {
            TrashClearUtils.refresh(logCategory);
            TrashClearUtils.sort(logCategory.trashInfoList);
        }


        if (duplicateCategory != null) {
            // TrashInfoGrouper returns a new list that replaces the duplicate items, and the
            // category is recounted from it.
            TrashInfoGrouper grouper = new TrashInfoGrouper();
            ArrayList<TrashInfo> list = grouper.group(duplicateCategory.trashInfoList);

            duplicateCategory.trashInfoList = list;
            TrashClearUtils.refresh(duplicateCategory);
        }

        if (residualFileCategory != null) {
            ResidualCategoryProcessor.process(residualFileCategory);
            TrashClearUtils.refresh(residualFileCategory);

            // ResidualCategoryHandler runs only when mType is not 12 and the scan was not
            // cancelled. The processing and recount above always run.
            if (12 != mType) {
                if (isScanCancelled() == false) {
                    ResidualCategoryHandler.handle(mContext, residualFileCategory);
                }
            }
        }

        if (debrisCategory != null) {
            TrashClearUtils.refresh(debrisCategory);
            TrashClearUtils.sort(debrisCategory.trashInfoList);
        }

        // calcRemovingOverlap is true here, so summarize makes residual-file overlaps follow their
        // main item's selection and whitelist state.
        refreshSummary(null, true, true);

        scanFinish();

        // auto clear after the scan, on low-storage phones only with at least 100 MB available
        if (SdkConfig.autoClearEnabled && 11 == mType) {
            // Auto clear needs mType 11, the config flag, a scan that was not cancelled and a
            // finish type other than 2. Only junkCategory's items are handed to AutoClearManager.
            if (isScanCancelled() == false && type != 2) {

                boolean isCanClear = true;
                // Only low-storage phones face the space check: element 1 of
                // getStorageSize(mContext, 0) must be at least 100*1024*1024 = 104,857,600. A null
                // result counts as 0 and blocks auto clear.
                if (StorageDeviceUtils.isLowStoragePhone(mContext)) {
                    long availSpace[] = StorageDeviceUtils.getStorageSize(mContext, 0);
                    long availSize = availSpace == null ? 0 : availSpace[1];
                    isCanClear = availSize >= 100 * 1024 * 1024 ? true : false;
                }

                if (isCanClear) {
                    AutoClearManager.getInstance(mContext).setTrashList(junkCategory.trashInfoList);
                    AutoClearManager.getInstance(mContext).start();
                }
            }
        }


        // Records "size+selectedSize" per listed category, such as "2048+1024" under "sc_32", then
        // the summary totals in the same format.
        List<TrashCategory> list = getTrashClearCategoryList();
        for (TrashCategory category : list) {
            StatsCollector.getInstance().collect("cl", "sc_" + category.type, category.size + "+" + category.selectedSize);
        }

        ResultSummaryInfo info = getResultInfo();
        StatsCollector.getInstance().collect("cl", "sital", info.size + "+" + info.selectedSize);

        StatsCollector.getInstance().save("cl");
    }

    /**
     * Maps an item type to its category. Types 321, 322 and 324 and every unlisted type fall to
     * junkCategory. The 361–369 range maps to residueCategory. It returns null when the matching
     * field is unset.
     */
    public final TrashCategory getCategoryByType(int type) {
        TrashCategory category = null;
        switch (type) {
            case 33:
                category = logCategory;
                break;
            case 34:
                category = duplicateCategory;
                break;
            case 35:
                category = residualFileCategory;
                break;
            case 321:
            case 322:
            case 324:
                category = junkCategory;
                break;
            case 323:
                category = tempCategory;
                break;
            case 361:
            case 362:
            case 363:
            case 364:
            case 365:
            case 366:
            case 367:
            case 368:
            case 369:
                category = residueCategory;
                break;
            default:
                category = junkCategory;
                break;
        }
        return category;
    }

    /**
     * Returns the current summary object itself, not a copy, read under the lock. If taking the
     * lock throws, null is returned.
     */
    public ResultSummaryInfo getResultInfo() {
        ResultSummaryInfo info;
        try {
            acquireLock();

            info = mResultSummaryInfo;

        } catch (Throwable localThrowable) {
            info = null;
        } finally {
            releaseLock();
        }

        return info;
    }

    /**
     * Maps a category type to its field. It never returns null: an unlisted type or an unset field
     * gives a new TrashCategory of that type, for example a new TrashCategory(36) before any scan.
     */
    public TrashCategory getTrashClearCategory(int type) {
        TrashCategory clearCategory = null;
        switch (type) {
            case 32:
                clearCategory = junkCategory;
                break;
            case 323:
                clearCategory = tempCategory;
                break;
            case 34:
                clearCategory = duplicateCategory;
                break;
            case 33:
                clearCategory = logCategory;
                break;
            case 35:
                clearCategory = residualFileCategory;
                break;
            case 36:
                clearCategory = residueCategory;
                break;
            case 40:
                clearCategory = debrisCategory;
                break;

            default:
                break;
        }
        return clearCategory == null ? new TrashCategory(type) : clearCategory;
    }

    /**
     * Lists only categories that exist and have a count above zero, in a fixed order: residue,
     * junk, temp, duplicate, log, residual file, debris. It returns an empty list when nothing was
     * found. Ads and system cache appear only through junk.
     */
    public List<TrashCategory> getTrashClearCategoryList() {
        ArrayList<TrashCategory> categoryList = new ArrayList(6);

        if (residueCategory != null && residueCategory.count > 0) {
            categoryList.add(residueCategory);
        }

        if (junkCategory != null && junkCategory.count > 0) {
            categoryList.add(junkCategory);
        }


        if (tempCategory != null && tempCategory.count > 0) {
            categoryList.add(tempCategory);
        }

        if (duplicateCategory != null && duplicateCategory.count > 0) {
            categoryList.add(duplicateCategory);
        }

        if (logCategory != null && logCategory.count > 0) {
            categoryList.add(logCategory);
        }

        if (residualFileCategory != null && residualFileCategory.count > 0) {
            categoryList.add(residualFileCategory);
        }

        if (debrisCategory != null && debrisCategory.count > 0) {
            categoryList.add(debrisCategory);
        }

        return categoryList;
    }

    /**
     * Every caller pairs this with releaseLock in a finally block. onFinished leads through
     * finishScan into refreshSummary and getResultInfo, which take the lock again while it is
     * held, so the Lock from the implementation has to be reentrant.
     */
    public final void acquireLock() {
        Lock lock = mLockObj;
        if (lock != null) {
            lock.lock();
        }
    }

    /**
     * Rebuilds the summary from the listed categories and tells expandCallback. If anything
     * throws, the old summary stays in place and the callback is skipped.
     */
    public final void refreshSummary(ArrayList<String> paths, boolean calcRemovingOverlap, boolean needSplitData) {

        System.currentTimeMillis();

        try {
            acquireLock();

            mResultSummaryInfo = summarize(getTrashClearCategoryList(),
                    paths, calcRemovingOverlap);

            if (expandCallback != null) {
                if (needSplitData) {
                    expandCallback.reSpitData();
                } else {
                    expandCallback.refreshData();
                }
            }

        } catch (Throwable localThrowable) {
        } finally {
            releaseLock();
        }
    }

    public final void releaseLock() {
        Lock lock = mLockObj;
        if (lock != null) {
            lock.unlock();
        }
    }

    /**
     * Links "main" items to overlapping duplicate and residual-file items by path. Main paths come
     * from the leaf items of types 321, 33, 323, 368 and 324 in categories 32, 33, 36 and 323.
     * Overlap items are grouped by "overlapPath" from categories 34 and 35. Overlap items may take
     * their selection from their main item. Their sizes are summed so they can be taken off the
     * totals when removeOverlap is set.
     */
    public final ResultSummaryInfo summarize(List<TrashCategory> categoryList,
                                             ArrayList<String> checkPaths, boolean needRemoveOverlapData) {

        ResultSummaryInfo resultSummaryInfo = new ResultSummaryInfo();

        HashMap apkInfoMap = new HashMap();   // <String, TrashInfo>
        HashMap overlapMap = new HashMap();  // <String, ArrayList<TrashInfo>>

        for (TrashCategory trashCategory : categoryList) {
            switch (trashCategory.type) {
                case 32:
                case 33:
                case 36:
                case 323: {

                    for (TrashInfo info : trashCategory.trashInfoList) {

                        int infoType = info.type;
                        if (321 != infoType && 33 != infoType && 323 != infoType
                                && 368 != infoType && 324 != infoType) {
                            continue;
                        }

                        ArrayList apkList = info.bundle.getParcelableArrayList("subList");

                        if (apkList == null) {
                            // Keyed by path, so a later item with the same path replaces an
                            // earlier one as the main item.
                            apkInfoMap.put(info.path, info);
                            continue;
                        }

                        for (TrashInfo single : (ArrayList<TrashInfo>) apkList) {
                            apkInfoMap.put(single.path, single);
                        }
                    }
                }
                break;
                case 34:
                case 35:
                    for (Iterator trashInfoIterator = trashCategory.trashInfoList.iterator(); trashInfoIterator.hasNext(); ) {
                        TrashInfo info = (TrashInfo) trashInfoIterator.next();

                        ArrayList tempList = info.bundle.getParcelableArrayList("subList");
                        if (tempList == null) {
                            putOverlapInfo(overlapMap, info);

                        } else {
                            for (Iterator tempListIterator = tempList.iterator(); tempListIterator.hasNext(); ) {
                                TrashInfo temp = (TrashInfo) tempListIterator.next();
                                putOverlapInfo(overlapMap, temp);
                            }
                        }
                    }
                    break;

            }
        }


        HashSet shouldRefreshChild = new HashSet();
        long removeTotalOverlapPathSize = 0;
        long removeSelectedOverlapPathSize = 0;

        for (Iterator iterator = apkInfoMap.keySet().iterator(); iterator.hasNext(); ) {
            String path = (String) iterator.next();

            ArrayList overlapInfoList = (ArrayList) overlapMap.get(path);

            if (overlapInfoList == null) {
                continue;
            }

            TrashInfo mainInfo = (TrashInfo) apkInfoMap.get(path);

            for (Iterator infoIterator = overlapInfoList.iterator(); infoIterator.hasNext(); ) {
                TrashInfo overlapInfo = (TrashInfo) infoIterator.next();

                // A duplicate follows its main item only when the path is in checkPaths. A
                // residual file also follows when needRemoveOverlapData is true, and it copies the
                // whitelist state as well. Either way it ends up selected only if the main item is
                // selected and not whitelisted.
                if (34 == overlapInfo.type
                        && checkPaths != null && checkPaths.contains(path)) {

                    boolean flag;
                    if (mainInfo.isSelected && !mainInfo.isInWhiteList) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    overlapInfo.isSelected = flag;

                } else if (35 == overlapInfo.type
                        && (needRemoveOverlapData || (checkPaths != null && checkPaths.contains(path)))) {

                    boolean flag;

                    if (mainInfo.isSelected && !mainInfo.isInWhiteList) {
                        flag = true;
                    } else {
                        flag = false;
                    }

                    overlapInfo.isSelected = flag;
                    overlapInfo.isInWhiteList = mainInfo.isInWhiteList;
                }

                // Every overlap item counts toward the total overlap size. It counts toward the
                // selected overlap only when both it and its main item are selected and neither is
                // whitelisted.
                removeTotalOverlapPathSize += overlapInfo.size;

                if (mainInfo.isSelected == true && !mainInfo.isInWhiteList) {
                    if (overlapInfo.isSelected && !overlapInfo.isInWhiteList) {
                        removeSelectedOverlapPathSize += overlapInfo.size;
                    }

                }
                shouldRefreshChild.add(overlapInfo.type);

            }

        }

        // The categories of changed overlap items are recounted before the totals are summed, so
        // their new selection is included.
        Iterator refreshIterator = shouldRefreshChild.iterator();

        while (refreshIterator.hasNext()) {
            int type = (Integer) refreshIterator.next();
            TrashCategory category = getCategoryByType(type);
            TrashClearUtils.refresh(category);
        }


        for (Iterator categoryIterator = categoryList.iterator(); categoryIterator.hasNext(); ) {
            TrashCategory category = (TrashCategory) categoryIterator.next();

            resultSummaryInfo.selectedCount += category.selectedCount;
            resultSummaryInfo.selectedSize += category.selectedSize;
            resultSummaryInfo.count += category.count;
            resultSummaryInfo.size += category.size;
        }


        // Example: category totals of 1000 size and 600 selected, with 150 overlapping of which
        // 100 selected, give 850 and 500. The subtraction applies only when removeOverlap is set.
        if (removeOverlap) {
            resultSummaryInfo.size = resultSummaryInfo.size - removeTotalOverlapPathSize;
            resultSummaryInfo.selectedSize = resultSummaryInfo.selectedSize - removeSelectedOverlapPathSize;
        }

        return resultSummaryInfo;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * TrashClearUtils changes the category's selection, and refreshCategory then recounts it and
     * rebuilds the summary.
     */
    public void onSelectedChanged(TrashCategory category) {
        TrashClearUtils.onSelectedChanged(category);
        refreshCategory(category);
    }

    /**
     * Sets the item to the opposite of its current selection and recounts its category. For types
     * other than 34 and 35, the item's leaf paths go to summarize as checkPaths, so overlapping
     * duplicates and residual files at those paths follow the new state.
     */
    public void onSelectedChanged(TrashInfo info) {
        TrashClearUtils.onSelectedChanged(info, !info.isSelected);

        TrashCategory trashCategory = getCategoryByType(info.type);
        TrashClearUtils.refresh(trashCategory);

        ArrayList checkPaths = null;
        boolean flag;
        if (34 == info.type || 35 == info.type) {
            flag = false;
        } else {
            flag = true;
        }

        if (flag) {
            checkPaths = getSubPaths(info);
        }
        refreshSummary(checkPaths, false, false);
    }

    public void onWhitelistChanged(TrashInfo info) {

        // 取反，当前的状态
        info.isInWhiteList = !info.isInWhiteList;

        // The new state goes to every duplicate whose "dirPath" is this one or lies under it, so
        // "/a/b" matches "/a/b/c" but not "/a/bc".
        if (34 == info.type) {
            // The new state also goes to duplicates other than the clicked one. duplicateCategory
            // must already exist, so a scan has to have run.
            ArrayList<TrashInfo> trashlist = duplicateCategory.trashInfoList;
            String path = info.bundle.getString("dirPath");
            for (TrashInfo listTrash : trashlist) {
                String filePath = listTrash.bundle.getString("dirPath");
                if (filePath.equals(path)
                        || filePath.startsWith(path.endsWith("/") ? path : path + "/")) {
                    listTrash.isInWhiteList = info.isInWhiteList;
                }
            }
        }

        TrashCategory trashCategory = getCategoryByType(info.type);
        TrashClearUtils.refresh(trashCategory);

        ArrayList checkPaths = null;
        boolean flag;
        if (34 == info.type || 35 == info.type) {
            flag = false;
        } else {
            flag = true;
        }
        if (flag) {
            checkPaths = getSubPaths(info);
        }

        // 刷新总体的大小
        refreshSummary(checkPaths, false, false);

        // The whitelist store is made on first use and is saved after every single-item change.
        if (whitelist == null) {
            whitelist = ClearSDKUtils.getWhitelistImpl(mContext);
            whitelist.init(2);
        }

        // 添加白名单
        if (info.isInWhiteList) {
            WhitelistInfo whitelistInfo = TrashClearUtils.tranToWhitelistInfo(info);
            whitelist.insert(whitelistInfo);
        }
        // 删除白名单
        else {
            WhitelistInfo whitelistInfo = TrashClearUtils.tranToWhitelistInfo(info);
            whitelist.remove(whitelistInfo);
        }
        whitelist.save();
    }

    /**
     * Applies whitelist entries from outside to current items, checking top-level items and their
     * direct children. Flag 0 whitelists, any other flag removes from the whitelist. Type-34
     * entries match duplicates by "dirPath" prefix. Entries of types 324, 32, 321 and 33 match
     * items of those types by exact path. Other entry types change no item.
     */
    public void onWhitelistChanged(List<WhitelistInfo> whiteinfoList) {
        if (whiteinfoList == null) {
            return;
        }

        List<TrashCategory> categoryList = getTrashClearCategoryList();

        if (categoryList == null) {
            return;
        }

        ArrayList<TrashInfo> infoList = new ArrayList();

        for (TrashCategory category : categoryList) {

            if (category.trashInfoList == null) {
                continue;
            }

            for (TrashInfo trashInfo : category.trashInfoList) {
                ArrayList subInfoList = trashInfo.bundle.getParcelableArrayList("subList");
                if (subInfoList == null) {
                    infoList.add(trashInfo);
                } else {
                    infoList.addAll(subInfoList);
                }
            }
        }

        // 需要刷新的Category
        HashSet shouldRefreshCategorySet = new HashSet(1);

        boolean isInWhitelist = true;
        for (WhitelistInfo whitelistInfo : whiteinfoList) {

            String path = whitelistInfo.value;
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            // The entry type is recorded before matching, so its category is recounted even when
            // no item matched.
            shouldRefreshCategorySet.add(whitelistInfo.type);

            // 0：白名单
            if (0 == whitelistInfo.flag) {
                isInWhitelist = true;
            } else {
                isInWhitelist = false;
            }

            for (TrashInfo trashInfo : infoList) {
                if (34 == whitelistInfo.type) {
                    if (34 != trashInfo.type) {
                        continue;
                    }

                    String filePath = trashInfo.bundle.getString("dirPath");
                    if (filePath.equals(path)
                            || filePath.startsWith(path.endsWith("/") ? path : path + "/")) {
                        trashInfo.isInWhiteList = isInWhitelist;
                    }

                } else if (324 == whitelistInfo.type
                        || 32 == whitelistInfo.type
                        || 321 == whitelistInfo.type
                        || 33 == whitelistInfo.type) {
                    if ((324 != trashInfo.type && 32 != trashInfo.type && 321 != trashInfo.type && 33 != trashInfo.type)
                            || path.equals(trashInfo.path) == false) {
                        continue;
                    }

                    trashInfo.isInWhiteList = isInWhitelist;
                }

            }
        }

        Iterator shouldRefreshCategoryIterator = shouldRefreshCategorySet.iterator();

        while (shouldRefreshCategoryIterator.hasNext()) {
            int type = (Integer) shouldRefreshCategoryIterator.next();
            switch (type) {
                case 32:
                case 321:
                case 324:
                    // getCategoryByType(321) returns junkCategory, so all three junk-related entry
                    // types recount junk.
                    TrashCategory junkCategory = getCategoryByType(321);
                    TrashClearUtils.refresh(junkCategory);
                    break;
                case 33:
                    TrashCategory logType = getCategoryByType(33);
                    TrashClearUtils.refresh(logType);
                    break;
                case 34:
                    TrashCategory duplicateType = getCategoryByType(34);
                    TrashClearUtils.refresh(duplicateType);
                    break;
            }
        }

        refreshSummary(null, false, false);
    }

    /**
     * Recounts the category and rebuilds the summary. For categories other than 34 and 35, it
     * collects the leaf paths of items of types 33, 321 and 323 as checkPaths and turns on overlap
     * recalculation. Example: a junk category holding one 321 parent with children /p and /q
     * passes [/p, /q] and true.
     */
    public void refreshCategory(TrashCategory category) {

        TrashClearUtils.refresh(category);

        ArrayList checkPaths = null;

        boolean flag;
        if (34 == category.type
                || 35 == category.type) {
            flag = false;
        } else {
            flag = true;
        }

        if (flag) {
            checkPaths = new ArrayList();

            for (TrashInfo info : category.trashInfoList) {

                if (33 == info.type
                        || 321 == info.type
                        || 323 == info.type) {

                    ArrayList paths = getSubPaths(info);
                    checkPaths.addAll(paths);
                }
            }

        }


        // Same test as above. The flag here selects calcRemovingOverlap, which is false for
        // duplicate and residual-file categories.
        if (34 == category.type
                || 35 == category.type) {
            flag = false;
        } else {
            flag = true;
        }

        refreshSummary(checkPaths, flag, false);
    }

    @Override
    public void scan() {
        scanStart();

        junkCategory = new TrashCategory(32);
        adCategory = new TrashCategory(324);
        systemCacheCategory = new TrashCategory(322);
        tempCategory = new TrashCategory(323);
        logCategory = new TrashCategory(33);
        duplicateCategory = new TrashCategory(34);
        residueCategory = new TrashCategory(36);
        residualFileCategory = new TrashCategory(35);
        debrisCategory = new TrashCategory(40);

        mResultSummaryInfo = new ResultSummaryInfo();

        SystemCacheHelper.init(mContext);
        // Fast scan is set to "1" on every scan, so an earlier setOption with this key is
        // overwritten.
        trashClearImpl.setOption("option_fast_scan", "1");
        trashClearImpl.scan(mType, mTrashTypes, trashScanCallback);
    }

    /**
     * Called by onFoundItem only while SdkConfig.debrisScanEnabled is true.
     */
    public void setCallbackDebrisScan(ICallbackDebrisScan callback) {
        mDebrisScanCallback = callback;
    }

    public void setExpandCallback(ExpandCallback expandCallback) {
        this.expandCallback = expandCallback;
    }

    /**
     * Passed straight to the implementation. scan() resets "option_fast_scan" each time it runs.
     */
    public void setOption(String key, String value) {
        trashClearImpl.setOption(key, value);
    }

    /**
     * Whether the summary subtracts the sizes of items that overlap with other categories.
     *
     * @param flag
     */
    public void setRemoveOverlapData(boolean flag) {
        // Takes effect at the next summarize. The current summary is not recalculated here.
        removeOverlap = flag;
    }

    public void setSingleClearASC(boolean opened) {
        // Writes a static flag on SystemCacheHelper. onFoundItem then adds selected type-322 items
        // to junkCategory's selected size.
        SystemCacheHelper.singleClearAsc = opened;
    }


}
