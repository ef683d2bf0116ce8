/*
 * Tile for duplicate-file cleaning, giving its title, message and icon, and opening the
 * duplicate-file screen when tapped.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;

/**
 * Duplicate files tile of the tool tab's files group.
 */
public class DuplicateFileItem extends BaseFunctionItem {
    public DuplicateFileItem(Activity activity) {
        super(activity);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc7_duplication_file;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc7_duplicate_file;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc7;
    }

    @Override
    public final void onItemClick(boolean fromHome) {
        // The click is logged with "home_tab" or "tool_tab" as its extra, chosen by fromHome.
        AnalyticsManager.getInstance().logEventWithExtra("main", "duplicate_file_click", fromHome ? "home_tab" : "tool_tab");
        // The screen is opened with "from_main_icon" as its source whichever tab the tap came
        // from.
        FC7DuplicationFileActivity.start(activity, 0, "from_main_icon");
    }
}
