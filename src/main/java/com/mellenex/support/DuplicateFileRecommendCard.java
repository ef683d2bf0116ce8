/*
 * Result-page recommendation card that is always shown. On click it opens the duplicate-file
 * screen (function code 7), logs an analytics event and closes the current activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;

public class DuplicateFileRecommendCard implements RecommendItem {

    public final Activity activity;
    /**
     * Code of the function whose result page shows this card. It is passed on to the opened screen
     * and logged as the event extra.
     */
    public final int func;

    public DuplicateFileRecommendCard(Activity activity, int func) {
        this.activity = activity;
        this.func = func;
    }

    @Override
    public final boolean isAvailable() {
        return true;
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
    public final int getFuncCode() {
        return 7;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_fc7_duplicate_file;
    }

    @Override
    public final void onClick() {
        FC7DuplicationFileActivity.start(activity, func, "from_result_page");
        // The event name joins the name mapped to code 7 with a suffix, and the extra is the name
        // mapped to func. A missing map entry puts the text null into the string.
        AnalyticsManager.getInstance().logEventWithExtra("result_recommend", (String) NotificationTypeMap.typeNames.get(7) + "_recommend_click", (String) NotificationTypeMap.typeNames.get(func));

        // Finishing right after the launch takes the result page off the back stack.
        activity.finish();
    }
}
