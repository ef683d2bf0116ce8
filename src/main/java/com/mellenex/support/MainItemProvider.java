package com.mellenex.support;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Builds the function items of the home grid and the groups of the tool tab.
 */
public class MainItemProvider {
    public final Activity activity;

    public MainItemProvider(Activity activity) {
        this.activity = activity;
    }

    /** The home grid: the functions that have a home icon, three per row. */
    public ArrayList getHomeItems() {
        ArrayList items = new ArrayList();
        items.add(new PhotoCleanCardItem(activity));
        items.add(new VirusScanMenuItem(activity));
        items.add(new NotificationCleanRecommend(activity));
        items.add(new BigFileFunctionItem(activity));
        items.add(new VideoCleanItem(activity));
        items.add(new PhotoCompressCard(activity));
        return items;
    }

    /**
     * The tool tab: the files group, then the native-ad row (ToolFragment redraws row 1 when the
     * ad loads), then the other tools group.
     */
    public ArrayList getToolItems() {
        ArrayList items = new ArrayList();
        items.add(new FilesCleanCategory(activity));
        items.add(new SystemCleaningDialog(activity));
        items.add(new ToolGroup(activity));
        return items;
    }

    /** The tool group that holds the functions outside the files group. */
    public static class ToolGroup extends BaseFunctionItem {
        public ToolGroup(Activity activity) {
            super(activity);
        }

        @Override
        public int getTitleRes() {
            return com.ludashi.clean.R.string.txt_tool_group_more;
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public ArrayList createItems() {
            ArrayList items = new ArrayList();
            items.add(new VirusScanMenuItem(activity));
            items.add(new NotificationCleanRecommend(activity));
            items.add(new PhotoCompressCard(activity));
            return items;
        }
    }
}
