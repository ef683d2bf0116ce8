// Stand-in for the vendor cleaning SDK: the one-key clear interface that com.qihoo.cleandroid.sdk.BaseClearHelper implements, written from its implementers and callers.
package com.qihoo.cleandroid.sdk.i;

import android.os.Handler;

import com.qihoo.cleandroid.sdk.CleanWarnInfo;
import com.qihoo.cleandroid.sdk.ResultSummaryInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;

import java.util.List;

public interface IClear {

    /** Scan events. */
    interface ICallbackScan {
        void onStart();

        void onProgressUpdate(int progress, int max, String desc);

        /** Totals of one category after a find. */
        void onFoundJunk(int type, long totalSize, long checkedSize, TrashInfo trashInfo);

        /** Totals of the whole scan after a find. */
        void onFoundJunk(long totalSize, long checkedSize, TrashInfo trashInfo);

        void onSingleTaskEnd(int type, long totalSize, long checkedSize);

        void onAllTaskEnd(boolean cancelled);
    }

    /** Clear events. */
    interface ICallbackClear {
        void onStart();

        void onProgressUpdate(int progress, int max, TrashInfo trashInfo);

        void onFinish(boolean cancelled);
    }

    void init();

    boolean isContainProcess();

    List<TrashCategory> getCategoryList();

    void scan();

    void clear();

    void clear(List<TrashInfo> list);

    void cancelScan();

    void cancelClear();

    boolean destroy(String tag);

    List<CleanWarnInfo> getCleanWarnInfos(List<TrashInfo> list);

    List<TrashInfo> getClearList();

    ResultSummaryInfo getResultInfo();

    int getStatus();

    TrashCategory getTrashCategory(int dataType, int type);

    boolean isScanFinished();

    void onCheckedChanged(TrashCategory category);

    void onCheckedChanged(TrashInfo trashInfo);

    void onWhitelistChanged(TrashInfo trashInfo);

    void onWhitelistChanged(List<WhitelistInfo> list);

    void registerCallback(ICallbackScan scan, ICallbackClear clear, Handler handler);

    void unregisterCallback(ICallbackScan scan, ICallbackClear clear);

    void setOption(String key, String value);

    void setScanParams(int type, int[] trashTypes);
}
