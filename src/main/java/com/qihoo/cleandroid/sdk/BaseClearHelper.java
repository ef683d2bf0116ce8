/*
 * Runs a junk scan and clean over two sources and reports them as one. The first source is a trash
 * helper that scans and clears file junk. The second, used when isContainProcess() is true, is a
 * process helper whose results are wrapped into one category of type 31. scan() resets its flags
 * under lock and posts message 2 to a dedicated scan thread, which starts the process scan and
 * then the trash scan; each source's callback sets its own finished flag, and checkAllTasksEnd
 * reports the combined end. clear() and clear(List) lazily create a second thread and post message
 * 3 or 4, with status held at 5 while clearing. Progress reaches registered listeners through
 * scanHelper and clearHelper, and destroy tears down the receiver, the helpers and both threads.
 */
package com.qihoo.cleandroid.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import clear.sdk.CallbackClearHelper;
import clear.sdk.ReceiverHelper;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.debrisclear.ICallbackDebrisScan;
import com.qihoo.cleandroid.sdk.i.processclear.AppPackageInfo;
import com.qihoo.cleandroid.sdk.i.processclear.ICallbackScan2;
import com.qihoo.cleandroid.sdk.i.processclear.ProcessClearHelper;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashClearUtils;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.qihoo.cleandroid.sdk.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseClearHelper implements IClear {
    protected final Context mContext;
    /**
     * Overwritten by the tag passed to the constructor.
     */
    protected String TAG = "BaseClearHelper";


    public final CallbackScanHelper scanHelper;
    public final CallbackClearHelper clearHelper;
    public final CacheSplitTrashClearSDKHelper clearSdkHelper;

    /**
     * Created and started in the constructor, so scanHandler can be final; the clear thread is
     * only created on the first clear request.
     */
    public final HandlerThread scanThread;
    public HandlerThread clearThread;

    public final WorkHandler scanHandler;
    public WorkHandler clearHandler;
    public boolean destroyed;
    /**
     * Set to 4 when a scan starts, 5 while a clear runs and 0 when either ends; it is written and
     * read under lock.
     */
    public int status = 0;

    public List<String> scanList;
    public boolean scanCancelled;
    public boolean scanFinished;
    public long mScanFinishTime = 0;

    /**
     * Latest totals from each source; each source's callback adds the other source's stored totals
     * to its own figures so listeners receive a combined size.
     */
    public long processSize;
    public long processSelectedSize;
    public long trashSize;
    public long trashSelectedSize;
    // Process clear related
    public ProcessClearHelper processHelper;
    public TrashCategory processCategory;

    public boolean processScanFinished;
    public boolean trashScanFinished;

    /**
     * Guards status, the scan flags and the lazy creation of the clear thread.
     */
    public final Object lock = new Object();
    /**
     * Accumulators filled by accumulateSize and reset at the start of getCleanWarnInfos; the
     * number in each name matches the CleanWarnInfo.type it produces.
     */
    public long warnSize0 = 0;
    public long warnSize1 = 0;
    public long warnSize2 = 0;
    public long warnSize4 = 0;

    public BaseClearHelper(Context context, String tag) {
        mContext = context;
        TAG = tag;
        scanThread = new HandlerThread("s_cl-bch-0");
        scanThread.start();
        scanHandler = new WorkHandler(scanThread.getLooper());
        scanHelper = new CallbackScanHelper(TrashClearUtils.getScanList(context));
        clearHelper = new CallbackClearHelper();
        clearSdkHelper = new CacheSplitTrashClearSDKHelper(context);
        // Default scan type until setScanParams replaces it.
        clearSdkHelper.setType(11, null);
        // The callback fields are instance initializers, which Java runs before this constructor
        // body, so they are non-null here.
        clearSdkHelper.setCallback(trashScanCallback, clearCallback);
        // The same check is repeated in setScanParams, so the process helper can still be created
        // later if it was not needed here.
        if (isContainProcess()) {
            if (processHelper == null) {
                processHelper = new ProcessClearHelper(mContext);
                processHelper.setCallback(processScanCallback, null);
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qihoo.cleandroid.sdk.WHITELIST_CHANGED");
        // Unregistered in destroy; the receiver forwards whitelist changes to the trash helper.
        ReceiverHelper.registerReceiver(context, whitelistReceiver, filter);
        destroyed = false;
    }

    public final void startClearThread() {
        synchronized (lock) {
            // Both fields are checked inside the lock, so concurrent or repeated clear calls share
            // one thread and one handler.
            if (clearThread == null && clearHandler == null) {
                clearThread = new HandlerThread("s_cl-bch-1");
                clearThread.start();
                clearHandler = new WorkHandler(clearThread.getLooper());
            }
        }
    }

    /**
     * 累计大致扫描到的垃圾大小
     *
     * @param trashInfo 垃圾实体
     */
    public final void accumulateSize(TrashInfo trashInfo) {
        // Only selected, non-whitelisted items of at least one byte count. For example, type 35
        // with dataType 4 and size 500 adds 500 to warnSize4. Type 33 or 321 counts only when
        // clearType is 1. Any other type, or an unmatched dataType, adds nothing.
        if (!trashInfo.isInWhiteList && trashInfo.isSelected && trashInfo.size >= 1) {
            switch (trashInfo.type) {
                case 33:
                case 321: {
                    if (1 == trashInfo.clearType) {
                        switch (trashInfo.dataType) {
                            case 3: {
                                warnSize0 += trashInfo.size;
                                break;
                            }
                            case 1: {
                                warnSize1 += trashInfo.size;
                                break;
                            }
                            case 2: {
                                warnSize2 += trashInfo.size;
                                break;
                            }
                        }
                    }
                    break;
                }
                case 362: {
                    warnSize0 += trashInfo.size;
                    break;
                }
                case 35: {
                    switch (trashInfo.dataType) {
                        case 0: {
                            warnSize0 += trashInfo.size;
                            break;
                        }
                        case 1: {
                            warnSize1 += trashInfo.size;
                            break;
                        }
                        case 4: {
                            warnSize4 += trashInfo.size;
                            break;
                        }
                        case 2: {
                            warnSize2 += trashInfo.size;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Replaces processCategory with a new type-31 category. With isFromClear every given item is
     * kept; otherwise only selected ones are kept. A null or empty input yields an empty category.
     */
    public final void buildCategory(List<TrashInfo> tranToTrashList, boolean isFromClear) {
        if (tranToTrashList == null || tranToTrashList.size() == 0) {
            processCategory = new TrashCategory(31);
        } else {
            List<TrashInfo> list = new ArrayList<>();
            TrashCategory trashCategory = new TrashCategory(31);
            for (TrashInfo trashInfo : tranToTrashList) {
                if (isFromClear) {
                    list.add(trashInfo);
                } else {
                    if (trashInfo.isSelected) {
                        list.add(trashInfo);
                    }
                }
            }
            // The cast holds because list was created as an ArrayList just above.
            trashCategory.trashInfoList = (ArrayList<TrashInfo>) list;
            // The category is refreshed before it is assigned, so readers of processCategory only
            // ever see a refreshed category.
            TrashClearUtils.refresh(trashCategory);
            processCategory = trashCategory;
        }
    }

    /**
     * @see IClear#clear()
     */
    @Override
    public void clear() {
        // Message 3 clears the process selection as well as all selected trash; the handler null
        // check covers the thread not being ready.
        startClearThread();
        Handler handler = clearHandler;
        if (handler != null) {
            Message obtainMessage = clearHandler.obtainMessage(3);
            clearHandler.sendMessage(obtainMessage);
        }
    }

    /**
     * @see IClear#clear(List)
     */
    @Override
    public void clear(List<TrashInfo> obj) {
        startClearThread();
        Handler handler = clearHandler;
        if (handler != null) {
            // Message 4 carries the caller's list, which goes only to the trash helper; process
            // entries are not cleared on this path.
            Message obtainMessage = clearHandler.obtainMessage(4);
            obtainMessage.obj = obj;
            clearHandler.sendMessage(obtainMessage);
        }
    }

    public void setCallbackDebrisScan(ICallbackDebrisScan iCallbackDebrisScan) {
        clearSdkHelper.setCallbackDebrisScan(iCallbackDebrisScan);
    }

    /**
     * @see IClear#cancelClear()
     */
    @Override
    public synchronized void cancelClear() {
        // Reads the fields into locals before the null checks; this runs under the instance
        // monitor, unlike destroy, which locks on the class object.
        TrashClearSDKHelper clearSDKHelper = clearSdkHelper;
        if (clearSDKHelper != null) {
            clearSDKHelper.cancelClear();
        }
        if (isContainProcess()) {
            ProcessClearHelper processClearHelper = processHelper;
            if (processClearHelper != null) {
                processClearHelper.cancelClear();
            }
        }
    }

    /**
     * @see IClear#cancelScan()
     */
    @Override
    public synchronized void cancelScan() {
        // The flag is set before the helpers are cancelled, so the scan handler's checks, made
        // before and between starting the two scans, stop further work.
        scanCancelled = true;
        TrashClearSDKHelper clearSDKHelper = clearSdkHelper;
        if (clearSDKHelper != null) {
            clearSDKHelper.cancelScan();
        }
        if (isContainProcess()) {
            ProcessClearHelper processClearHelper = processHelper;
            if (processClearHelper != null) {
                processClearHelper.cancelScan();
            }
        }
    }

    public final void checkAllTasksEnd() {
        synchronized (lock) {
            // With process scanning, both finished flags are required; otherwise the trash flag
            // alone is enough. A cancel ends the scan at once. The end is reported with the cancel
            // state.
            if ((isContainProcess() ? processScanFinished && trashScanFinished : trashScanFinished) || scanCancelled) {
                status = 0;
                scanFinished = true;
                mScanFinishTime = System.currentTimeMillis();
                scanHelper.onAllTaskEnd(scanCancelled);
            }
        }
    }

    /**
     * Listener for the trash helper; the fields it relays are forwarded to scanHelper after the
     * stored process totals are merged in.
     */
    public final ICallbackScan trashScanCallback = new IClear.ICallbackScan() {

        @Override
        public void onSingleTaskEnd(int type, long totalSize, long checkedSize) {
            scanHelper.onSingleTaskEnd(type, totalSize, checkedSize);
        }

        @Override
        public void onProgressUpdate(int gridPosition, int type, String desc) {
            scanHelper.onProgressUpdate(gridPosition, type, desc);
        }

        @Override
        public void onFoundJunk(int type, long totalSize, long checkedSize, TrashInfo trashInfo) {
            scanHelper.onFoundJunk(type, totalSize, checkedSize, trashInfo);
        }

        @Override
        public void onFoundJunk(long curSize, long checkedSize, TrashInfo trashInfo) {
            // For example, if processSize is 100 and curSize is 300, listeners are told 400.
            trashSize = curSize;
            trashSelectedSize = checkedSize;
            scanHelper.onFoundJunk(processSize + curSize, processSelectedSize + checkedSize, trashInfo);
        }

        @Override
        public void onAllTaskEnd(boolean cancel) {
            // The flag is set before the check, so if the process scan has already finished this
            // call completes the whole scan.
            trashScanFinished = true;
            checkAllTasksEnd();
        }

        @Override
        public void onStart() {
            // Cleared so that totals from an earlier scan are not added to the new combined
            // figures.
            trashSize = 0;
            trashSelectedSize = 0;
        }
    };

    /**
     * Only progress is relayed here; clear start and finish reach listeners from the work handler
     * instead.
     */
    public final ICallbackClear clearCallback = new ICallbackClear() {
        @Override
        public void onFinish(boolean cancelled) {
        }

        @Override
        public void onProgressUpdate(int progress, int max, TrashInfo trashInfo) {
            clearHelper.onProgressUpdate(progress, max, trashInfo);
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * @see IClear#destroy(String)
     */
    @Override
    public boolean destroy(String tag) {
        // Calls cancelScan first so that a running scan handler sees scanCancelled. It then
        // removes pending scan and clear messages and quits both loopers. A message already being
        // handled runs to its end.
        synchronized (BaseClearHelper.class) {
            ReceiverHelper.unregisterReceiver(mContext, whitelistReceiver);
            cancelScan();
            if (clearSdkHelper != null) {
                clearSdkHelper.onDestroy();
            }
            if (isContainProcess()) {
                ProcessClearHelper processClearHelper = processHelper;
                if (processClearHelper != null) {
                    processClearHelper.destroy();
                }
            }
            if (scanHandler != null) {
                scanHandler.removeMessages(2);
            }
            if (scanThread != null) {
                scanThread.quit();
            }
            if (clearHandler != null) {
                clearHandler.removeMessages(3);
                clearHandler.removeMessages(4);
            }
            if (clearThread != null) {
                clearThread.quit();
            }
            destroyed = true;
            return true;
        }
    }

    @Override
    public List<CleanWarnInfo> getCleanWarnInfos(List<TrashInfo> list) {
        // Accumulators are zeroed first, so each call reflects only the given list. Each item's
        // bundle must be non-null. An item whose bundle holds a "subList" is counted through its
        // sub-items instead of itself.
        warnSize0 = 0;
        warnSize1 = 0;
        warnSize2 = 0;
        warnSize4 = 0;
        ArrayList<CleanWarnInfo> warnInfos = new ArrayList<>(4);
        if (list != null) {
            for (TrashInfo trashInfo : list) {
                ArrayList<TrashInfo> subList = trashInfo.bundle.getParcelableArrayList("subList");
                if (subList != null) {
                    // Iterates over a copy of the bundled list rather than the list itself.
                    for (TrashInfo subInfo : new ArrayList<>(subList)) {
                        accumulateSize(subInfo);
                    }
                } else {
                    accumulateSize(trashInfo);
                }
            }
        }
        // Entries are produced in the order 0, 1, 2, 4, and only for non-zero totals. For example,
        // sizes of 0, 300, 0 and 50 give two entries: type 1 with 300 and type 4 with 50.
        if (warnSize0 > 0) {
            CleanWarnInfo cleanWarnInfo = new CleanWarnInfo();
            cleanWarnInfo.type = 0;
            cleanWarnInfo.size = warnSize0;
            warnInfos.add(cleanWarnInfo);
        }
        if (warnSize1 > 0) {
            CleanWarnInfo cleanWarnInfo = new CleanWarnInfo();
            cleanWarnInfo.type = 1;
            cleanWarnInfo.size = warnSize1;
            warnInfos.add(cleanWarnInfo);
        }
        if (warnSize2 > 0) {
            CleanWarnInfo cleanWarnInfo = new CleanWarnInfo();
            cleanWarnInfo.type = 2;
            cleanWarnInfo.size = warnSize2;
            warnInfos.add(cleanWarnInfo);
        }
        if (warnSize4 > 0) {
            CleanWarnInfo cleanWarnInfo = new CleanWarnInfo();
            cleanWarnInfo.type = 4;
            cleanWarnInfo.size = warnSize4;
            warnInfos.add(cleanWarnInfo);
        }
        return warnInfos;
    }

    @Override
    public List<TrashInfo> getClearList() {
        // Selected, non-whitelisted process entries are appended to the list returned by the trash
        // helper.
        List<TrashInfo> clearList = clearSdkHelper.getClearList();
        if (isContainProcess()) {
            TrashCategory trashClearCategory = getTrashCategory(12, 31);
            if (!(trashClearCategory == null || trashClearCategory.trashInfoList == null)) {
                ArrayList processInfos = trashClearCategory.trashInfoList;
                if (processInfos != null && processInfos.size() > 0) {
                    Iterator<TrashInfo> it = trashClearCategory.trashInfoList.iterator();
                    while (it.hasNext()) {
                        TrashInfo processInfo = it.next();
                        if (processInfo.isSelected && !processInfo.isInWhiteList) {
                            clearList.add(processInfo);
                        }
                    }
                }
            }
        }
        return clearList;
    }

    @Override
    public ResultSummaryInfo getResultInfo() {
        // Adds the trash helper's summary and the process category's totals into a new object; a
        // missing part adds nothing.
        ResultSummaryInfo resultSummaryInfo = new ResultSummaryInfo();
        ResultSummaryInfo resultInfo = clearSdkHelper.getResultInfo();
        if (resultInfo != null) {
            resultSummaryInfo.size += resultInfo.size;
            resultSummaryInfo.count += resultInfo.count;
            resultSummaryInfo.selectedSize += resultInfo.selectedSize;
            resultSummaryInfo.selectedCount += resultInfo.selectedCount;
        }
        if (isContainProcess()) {
            TrashCategory trashClearCategory = getTrashCategory(12, 31);
            if (trashClearCategory != null) {
                resultSummaryInfo.size += trashClearCategory.size;
                resultSummaryInfo.count += trashClearCategory.count;
                resultSummaryInfo.selectedSize += trashClearCategory.selectedSize;
                resultSummaryInfo.selectedCount += trashClearCategory.selectedCount;
            }
        }
        return resultSummaryInfo;
    }

    /**
     * @see IClear#getStatus()
     */
    @Override
    public int getStatus() {
        int currentStatus;
        // Read under lock so the value matches the handler's locked writes.
        synchronized (lock) {
            currentStatus = status;
        }
        return currentStatus;
    }

    /**
     * @see IClear#getTrashCategory(int, int)
     */
    @Override
    public TrashCategory getTrashCategory(int trashType, int type) {
        // The pair (12, 31) is served from the local process category; every other pair is asked
        // of the trash helper.
        if (12 == trashType && 31 == type) {
            return processCategory;
        }
        return clearSdkHelper.getTrashClearCategory(trashType, type);
    }

    /**
     * @see IClear#isScanFinished()
     */
    @Override
    public boolean isScanFinished() {
        return scanFinished;
    }

    /**
     * @see IClear#onCheckedChanged(TrashCategory)
     */
    @Override
    public void onCheckedChanged(TrashCategory dataCtgyt) {
        // A type-31 category goes to the process path only while isContainProcess() is true. Each
        // entry is pushed to processHelper, which must exist on this path.
        if (31 == dataCtgyt.type && isContainProcess()) {
            TrashClearUtils.onSelectedChanged(dataCtgyt);
            TrashClearUtils.refresh(dataCtgyt);
            if (dataCtgyt.trashInfoList != null) {
                for (TrashInfo trashInfo : dataCtgyt.trashInfoList) {
                    processHelper.onCheckedChanged(trashInfo);
                }
            }
            return;
        }
        clearSdkHelper.onSelectedChanged(dataCtgyt);
    }

    /**
     * @see IClear#onCheckedChanged(TrashInfo)
     */
    @Override
    public void onCheckedChanged(TrashInfo trashInfo) {
        if (31 == trashInfo.type && isContainProcess()) {
            // Passes the inverse of the entry's current isSelected flag. The process category is
            // refreshed after processHelper has been told of the change.
            TrashClearUtils.onSelectedChanged(trashInfo, trashInfo.isSelected ? false : true);

            processHelper.onCheckedChanged(trashInfo);
            TrashClearUtils.refresh(getTrashCategory(12, 31));
        } else {
            clearSdkHelper.onSelectedChanged(trashInfo);
        }
    }

    @Override
    public void onWhitelistChanged(TrashInfo trashInfo) {
        clearSdkHelper.onWhitelistChanged(trashInfo);
    }

    /**
     * @see IClear#onWhitelistChanged(List)
     */
    @Override
    public void onWhitelistChanged(List<WhitelistInfo> list) {
        clearSdkHelper.onWhitelistChanged(list);
    }

    /**
     * @see IClear#registerCallback(ICallbackScan, ICallbackClear, Handler)
     */
    @Override
    public synchronized void registerCallback(ICallbackScan iCallbackScan, ICallbackClear iCallbackClear, Handler handler) {
        // Null arguments are skipped, so one side can be registered alone; the handler is passed
        // to the helpers with each listener.
        if (iCallbackScan != null) {
            scanHelper.addCallback(iCallbackScan, handler);
        }
        if (iCallbackClear != null) {
            clearHelper.addCallback(iCallbackClear, handler);
        }
    }

    /**
     * @see IClear#scan()
     */
    @Override
    public void scan() {
        // init runs before the flags are reset. The flags and onStart are set together under lock,
        // so getStatus reads 4 only once the reset is done. The work itself runs on the scan
        // thread.
        init();
        synchronized (lock) {
            status = 4;
            scanFinished = false;
            trashScanFinished = false;
            processScanFinished = false;
            scanCancelled = false;
            scanHelper.onStart();
        }
        if (scanHandler != null) {
            scanHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void setOption(String key, String value) {
        clearSdkHelper.setOption(key, value);
    }

    /**
     * @see IClear#setScanParams(int, int[])
     */
    @Override
    public void setScanParams(int type, int[] trashTypes) {
        try {
            // Type 12 sets "special_clear" to "0" and any other type sets "1"; failures are
            // swallowed so the scan type is still applied.
            if (12 == type) {
                ClearSDKUtils.getClearModulel(mContext).setOption("special_clear", "0");
            } else {
                ClearSDKUtils.getClearModulel(mContext).setOption("special_clear", "1");
            }
        } catch (Throwable unused) {
        }
        if (isContainProcess() && processHelper == null) {
            processHelper = new ProcessClearHelper(mContext);
            processHelper.setCallback(processScanCallback, null);
        }
        clearSdkHelper.setType(type, trashTypes);
    }

    /**
     * @see IClear#unregisterCallback(ICallbackScan, ICallbackClear)
     */
    @Override
    public synchronized void unregisterCallback(ICallbackScan iCallbackScan, ICallbackClear iCallbackClear) {
        if (iCallbackScan != null) {
            // Also locks scanHelper itself while removing, on top of the instance monitor held by
            // this method.
            synchronized (scanHelper) {
                scanHelper.removeCallback(iCallbackScan);
            }
        }
        if (iCallbackClear != null) {
            clearHelper.removeCallback(iCallbackClear);
        }
    }

    public final BroadcastReceiver whitelistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the one whitelist action is handled; its list extra is passed straight to
                // the trash helper.
                if ("com.qihoo.cleandroid.sdk.WHITELIST_CHANGED".equals(intent.getAction())) {
                    clearSdkHelper.onWhitelistChanged(intent.getParcelableArrayListExtra("whitelist_changed_list"));
                }
            }
        }
    };

    public static boolean isClearFinished(Context context) {
        // True when no timestamp is stored or the stored time is at least two minutes away in
        // either direction. For example, 60 s ago gives false and 150 s ago gives true. Math.abs
        // also covers a stored time in the future.
        long timeInMillis = SharedPrefUtils.getLong(context, "clear_trashclear_status", 0);
        long abs = Math.abs(System.currentTimeMillis() - timeInMillis);
        return timeInMillis == 0 || abs >= 1000 * 60 * 2;
    }

    public final ICallbackScan2 processScanCallback = new ICallbackScan2() {
        @Override
        public void onFinished(int result) {
            // The process category is rebuilt from selected entries, then a single-task end for
            // type 31 is reported, then the combined end is checked.
            processScanFinished = true;
            if (isContainProcess() && processHelper != null) {
                buildCategory(processHelper.tranToTrashList(), false);
            }
            if (!(scanHelper == null || processCategory == null)) {
                scanHelper.onSingleTaskEnd(31, processCategory.size, processCategory.selectedSize);
            }
            checkAllTasksEnd();
        }

        @Override
        public void onFoundJunk(long j, long j2, AppPackageInfo appPackageInfo) {
            // Both process totals take the second argument. The junk is reported twice: once per
            // type (31) and once merged with the stored trash totals.
            processSize = j2;
            processSelectedSize = j2;
            TrashInfo trashInfo = new TrashInfo();
            trashInfo.type = 31;
            trashInfo.packageName = appPackageInfo.packageName;
            trashInfo.clearType = appPackageInfo.getClearType();
            scanHelper.onFoundJunk(31, j2, j2, trashInfo);
            scanHelper.onFoundJunk(trashSize + processSize, trashSelectedSize + processSelectedSize, trashInfo);
        }

        @Override
        public void onProgressUpdate(int progress, int max) {
        }

        @Override
        public void onStart() {
            // Cleared so an earlier scan's totals are not merged into new figures.
            processSize = 0;
            processSelectedSize = 0;
        }
    };

    /**
     * Thread message handler
     */
    public class WorkHandler extends Handler {

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            // Serves both threads: 2 runs a scan, 3 clears everything selected, 4 clears a given
            // list, and other codes are ignored.
            int what = message.what;
            if (what != 2) {
                if (what != 3) {
                    if (what == 4) {
                        List list = (List) message.obj;
                        // Status 5 is set before onStart and reset to 0 before onFinish, so
                        // listeners see 0 during onFinish.
                        synchronized (lock) {
                            status = 5;
                        }
                        clearHelper.onStart();
                        clearSdkHelper.clear(list);
                        synchronized (lock) {
                            status = 0;
                        }
                        clearHelper.onFinish(clearSdkHelper.isClearCancelled());
                    }
                } else {
                    synchronized (lock) {
                        status = 5;
                    }
                    clearHelper.onStart();
                    // The process helper clears, then the category is rebuilt from the unselected
                    // entries only. For example, with 5 entries of which 2 are selected, the
                    // category keeps the other 3.
                    if (isContainProcess() && processCategory != null) {
                        List<TrashInfo> unselectedInfos = new ArrayList<>();
                        if (processCategory.trashInfoList != null) {
                            if (processHelper != null) {
                                processHelper.clear();
                            }
                            for (TrashInfo trashInfo : processCategory.trashInfoList) {
                                if (!trashInfo.isSelected) {
                                    unselectedInfos.add(trashInfo);
                                }
                            }
                        }
                        buildCategory(unselectedInfos, true);
                    }
                    clearSdkHelper.clear();
                    synchronized (lock) {
                        status = 0;
                    }
                    clearHelper.onFinish(clearSdkHelper.isClearCancelled());
                }
            } else if (scanCancelled) {
                // Cancelled before the scan began, so the end is reported without starting either
                // source.
                checkAllTasksEnd();
            } else {
                if (scanList == null) {
                    scanList = TrashClearUtils.getScanList(mContext);
                }
                if (isContainProcess() && processHelper != null) {
                    // An unfinished process clear is cancelled before the process scan starts.
                    if (!processHelper.isClearFinished()) {
                        processHelper.cancelClear();
                    }
                    processHelper.scan();
                }
                // Checked again, since a cancel may arrive while the process scan is being
                // started.
                if (scanCancelled) {
                    checkAllTasksEnd();
                } else {
                    boolean hasSystemPermission = ClearSDKUtils.hasSystemPermission(mContext);
                    TrashClearSDKHelper trashClearSDKHelper = clearSdkHelper;
                    // The system-permission result is passed to the trash helper before its scan
                    // starts.
                    trashClearSDKHelper.setSingleClearASC(hasSystemPermission);
                    trashClearSDKHelper.scan();
                }
            }
        }
    }
}
