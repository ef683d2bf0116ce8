/*
 * Sets up a cleaning SDK helper for six trash categories, with cached scan results and process
 * scanning on. A static instance and callCount form a shared, reference-counted helper, and
 * destroy tears down the base only when the count reaches zero. getCategoryList turns scan results
 * for categoryIds into labeled TrashCategory entries, keeping only non-empty ones, and reads them
 * through the static instance, which must be set first.
 */
package com.mellenex.support;

import android.content.Context;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描需要开启进程扫描
 */

public class TrashClearHelper extends BaseClearHelper {

    public static TrashClearHelper instance;
    public static int callCount;

    public final int[] categoryIds;

    public TrashClearHelper(Context canvas, String str) {
        super(canvas, str);
        // This order is also the order of getCategoryList's output, and init passes the same array
        // to setScanParams.
        this.categoryIds = new int[]{31, 36, 32, 323, 33, 34};
        setOption("option_usecache_scan", "1");
        setOption("option_usecache_scan_expiretime", String.valueOf(300000));
        setOption("option_usecache_scan_occurtime", "10000");
    }

    @Override
    public boolean destroy(String str) {
        synchronized (TrashClearHelper.class) {
            // The count changes under the class lock. From 2 a call leaves 1 and returns false
            // without destroying; from 0 it drops to -1 and also returns false.
            callCount--;
            Logger.debugJoined(TAG, "destroy mCallNum:" + callCount + " " + str);
            if (callCount != 0) {
                return false;
            }
            boolean destroy = super.destroy(str);
            if (destroy) {
                instance = null;
            }
            return destroy;
        }
    }

    @Override
    public boolean isContainProcess() {
        return true;
    }

    @Override
    public List<TrashCategory> getCategoryList() {
        ArrayList<TrashCategory> arrayList = new ArrayList<>(8);
        for (int i : this.categoryIds) {
            String str;
            TrashCategory trashCategory;
            switch (i) {
                case 36:
                    str = mContext.getString(R.string.txt_clear_sdk_trash_system);
                    break;
                case 31:
                    str = mContext.getString(R.string.txt_clear_sdk_trash_memory);
                    break;
                case 32:
                    str = mContext.getString(R.string.txt_clear_sdk_trash_app_data);
                    break;
                case 33:
                    str = mContext.getString(R.string.txt_clear_sdk_trash_uninstalled);
                    break;
                case 34:
                    str = mContext.getString(R.string.txt_clear_sdk_trash_apk);
                    break;
                case 323:
                    str = mContext.getString(R.string.txt_clear_sdk_trash_adplugin);
                    break;
                default:
                    str = "";
                    break;
            }
            // Id 31 is looked up with type 12 and every other id with type 11, the same value that
            // init passes to setScanParams.
            if (31 == i) {
                trashCategory = instance.getTrashCategory(12, i);
            } else {
                trashCategory = instance.getTrashCategory(11, i);
            }
            if (trashCategory == null) {
                Logger.log(Logger.LogLevel.WARN, TAG, SpanUtils.concatInt("unsupport cate:", i), null);
            } else if (trashCategory.count > 0) {
                trashCategory.desc = str;
                arrayList.add(trashCategory);
            }
        }
        return arrayList;
    }

    @Override
    public void init() {
        try {
            ClearSDKUtils.getClearModulel(mContext).setOption("app_system_cache_switch", "1");
        } catch (ClearSDKException unused) {
        }
        setScanParams(11, this.categoryIds);
    }
}
