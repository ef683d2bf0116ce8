/*
 * List entry for video cleaning. It supplies its title, message and icon resources, and on click
 * it logs an event and then opens the video clean screen.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC9VideoCleanActivity;

public class VideoCleanItem extends BaseFunctionItem {

    public VideoCleanItem(Activity activity) {
        super(activity);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc9_video_clean;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc9_video_clean;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc9;
    }

    @Override
    public final int getSmallIconRes() {
        return R.drawable.ic_home_fc9;
    }

    @Override
    public final void onClick(boolean homePage) {
        // The flag picks the event extra, home_tab or tool_tab, so the event records which page
        // the tap came from.
        AnalyticsManager.getInstance().logEventWithExtra("main", "video_clean_click", homePage ? "home_tab" : "tool_tab");
        FC9VideoCleanActivity.launch(activity, 0, "from_main_icon");
    }
}
