/*
 * An entry in the function list for the big-file cleaner. It supplies the title, message and icon
 * resources, and on click it logs an analytics event tagged with the tab it came from, then opens
 * the big-file screen.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC8BigFileActivity;

public class BigFileFunctionItem extends BaseFunctionItem {
    public BigFileFunctionItem(Activity activity) {
        super(activity);
    }

    @Override
    public final void onItemClick(boolean fromHome) {
        // The value of fromHome picks the event extra: true gives home_tab and false gives
        // tool_tab.
        String pos = fromHome ? "home_tab" : "tool_tab";
        AnalyticsManager.getInstance().logEventWithExtra("main", "big_file_click", pos);
        FC8BigFileActivity.start(activity, 0, "from_main_icon");
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc8_big_file;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc8;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc8_big_file;
    }

    @Override
    public final int getHomeIconRes() {
        return R.drawable.ic_home_fc8;
    }
}
