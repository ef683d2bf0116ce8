/*
 * Wraps one RepeatFileGroup by building an item for each file and collecting the items already
 * selected. It then marks the file with the newest modifyTime as checked and removes it from the
 * selection.
 */
package com.mellenex.support;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import java.util.ArrayList;

public class RepeatGroupModel {
    public final long totalSize;
    public final int totalCount;
    public final ArrayList<RepeatFileItem> items;
    public final ArrayList<RepeatFileItem> selectedItems = new ArrayList<>();
    /**
     * Newest modifyTime in the group; it stays Long.MIN_VALUE when the file list is empty.
     */
    public long latestModifyTime;

    public RepeatGroupModel(RepeatFileGroup bean) {
        String md5 = bean.md5;
        totalSize = bean.totalSize;
        totalCount = bean.totalCount;
        items = new ArrayList<>();
        latestModifyTime = Long.MIN_VALUE;
        RepeatFileItem latestModifyItem = null;

        for (RepeatFileInfo each : bean.repeatFileList) {
            RepeatFileItem item = new RepeatFileItem(each);
            // The comparison is strictly greater, so among files that share the newest time the
            // first in list order wins; for example, times 5, 9, 9 pick the second file.
            if (each.modifyTime > latestModifyTime) {
                latestModifyTime = each.modifyTime;
                latestModifyItem = item;
            }

            items.add(item);
            if (each.isSelected) {
                selectedItems.add(item);
            }
        }

        // the most recently modified copy is kept: mark it and never select it
        if (latestModifyItem != null) {
            selectedItems.remove(latestModifyItem);
            latestModifyItem.checked = true;
            latestModifyItem.fileInfo.isSelected = false;
        }
    }
}
