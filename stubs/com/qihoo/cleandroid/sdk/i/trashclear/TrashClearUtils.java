// Stand-in for the vendor cleaning SDK: helpers over trash categories and items (totals, order, selection), written from TrashClearSDKHelper(2) and BaseClearHelper.
package com.qihoo.cleandroid.sdk.i.trashclear;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrashClearUtils {

    private static final Comparator<TrashInfo> BIGGEST_FIRST = new Comparator<TrashInfo>() {
        @Override
        public int compare(TrashInfo a, TrashInfo b) {
            return Long.compare(b.size, a.size);
        }
    };

    /**
     * Recomputes the category's size, count, selectedSize and selectedCount from its items. A group
     * (bundle "subList") takes its size from its children and counts as selected only when all its
     * children are. Items overlapping another category ("overlapPath") are listed but not counted.
     */
    public static void refresh(TrashCategory category) {
        if (category == null) {
            return;
        }
        if (category.trashInfoList == null) {
            category.trashInfoList = new ArrayList<>();
        }
        long size = 0;
        long selectedSize = 0;
        int count = 0;
        int selectedCount = 0;
        for (TrashInfo info : category.trashInfoList) {
            if (info == null) {
                continue;
            }
            ArrayList<TrashInfo> sub = info.bundle.getParcelableArrayList("subList");
            if (sub != null && !sub.isEmpty()) {
                long subSize = 0;
                long subSelected = 0;
                boolean all = true;
                boolean any = false;
                for (TrashInfo child : sub) {
                    subSize += child.size;
                    if (child.isSelected && !child.isInWhiteList) {
                        subSelected += child.size;
                        any = true;
                    } else {
                        all = false;
                    }
                }
                info.size = subSize;
                info.count = sub.size();
                info.isSelected = all;
                size += subSize;
                selectedSize += subSelected;
                count++;
                if (any) {
                    selectedCount++;
                }
            } else {
                if ((info.type == 34 || info.type == 35) && info.bundle.getString("overlapPath") != null) {
                    count++;
                    continue;
                }
                size += info.size;
                count++;
                if (info.isSelected && !info.isInWhiteList) {
                    selectedSize += info.size;
                    selectedCount++;
                }
            }
        }
        category.size = size;
        category.count = count;
        category.selectedSize = selectedSize;
        category.selectedCount = selectedCount;
        category.isSelected = count > 0 && selectedCount == count;
    }

    /** Biggest first. */
    public static void sort(List<TrashInfo> list) {
        if (list == null || list.size() < 2) {
            return;
        }
        try {
            Collections.sort(list, BIGGEST_FIRST);
        } catch (Throwable ignored) {
        }
    }

    /** An item is cleared only when it is selected and not whitelisted. */
    public static boolean isCanClear(TrashInfo info) {
        return info != null && info.isSelected && !info.isInWhiteList && info.type != 322;
    }

    /** Flips the whole category: all items selected unless all already were, then none. */
    public static void onSelectedChanged(TrashCategory category) {
        if (category == null || category.trashInfoList == null) {
            return;
        }
        boolean allSelected = !category.trashInfoList.isEmpty();
        for (TrashInfo info : category.trashInfoList) {
            if (!info.isSelected) {
                allSelected = false;
                break;
            }
        }
        for (TrashInfo info : category.trashInfoList) {
            onSelectedChanged(info, !allSelected);
        }
        category.isSelected = !allSelected;
    }

    /** Sets the item, and every child of a group, to the given state. */
    public static void onSelectedChanged(TrashInfo info, boolean selected) {
        if (info == null) {
            return;
        }
        info.isSelected = selected;
        ArrayList<TrashInfo> sub = info.bundle.getParcelableArrayList("subList");
        if (sub != null) {
            for (TrashInfo child : sub) {
                child.isSelected = selected;
            }
        }
    }

    /** The folders a scan walks: the shared storage root. */
    public static List<String> getScanList(Context context) {
        ArrayList<String> list = new ArrayList<>(1);
        try {
            list.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        } catch (Throwable ignored) {
        }
        return list;
    }

    /** The category type that lists an item of the given type. */
    public static int getTrashCategoryType(TrashInfo info) {
        switch (info.type) {
            case 31:
                return 31;
            case 33:
                return 33;
            case 34:
                return 34;
            case 35:
                return 35;
            case 323:
                return 323;
            case 40:
                return 40;
            default:
                if (info.type >= 361 && info.type <= 369) {
                    return 36;
                }
                return 32;
        }
    }

    /** A cache that belongs to a known app (type 321 with a package name). */
    public static boolean isAppCache(TrashInfo info) {
        return info != null && info.type == 321 && !TextUtils.isEmpty(info.packageName);
    }

    public static WhitelistInfo tranToWhitelistInfo(TrashInfo info) {
        WhitelistInfo w = new WhitelistInfo();
        w.type = info.type;
        w.packageName = info.packageName;
        w.desc = info.desc;
        w.value = info.type == 34 && info.bundle.getString("dirPath") != null ? info.bundle.getString("dirPath") : info.path;
        w.flag = info.isInWhiteList ? 0 : -1;
        return w;
    }
}
