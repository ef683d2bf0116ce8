package com.mellenex.support;

import android.content.Context;

import com.ludashi.clean.R;

/**
 * One row of the junk screen: a trash category type and its size (-1 while the scan runs).
 */
public class JunkCategoryItem {
    public int type;
    public long size;

    public static JunkCategoryItem create(int type, long size) {
        JunkCategoryItem item = new JunkCategoryItem();
        item.type = type;
        item.size = size;
        return item;
    }

    /** The category name, with the same texts as TrashClearHelper.getCategoryList. */
    public String getName(Context context) {
        switch (type) {
            case 36:
                return context.getString(R.string.txt_clear_sdk_trash_system);
            case 31:
                return context.getString(R.string.txt_clear_sdk_trash_memory);
            case 32:
                return context.getString(R.string.txt_clear_sdk_trash_app_data);
            case 33:
                return context.getString(R.string.txt_clear_sdk_trash_uninstalled);
            case 34:
                return context.getString(R.string.txt_clear_sdk_trash_apk);
            case 323:
                return context.getString(R.string.txt_clear_sdk_trash_adplugin);
            default:
                return "";
        }
    }
}
